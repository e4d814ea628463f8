/*
 * Tests SSCfgParse: readConfig turns key and value lines into a map, and parse fills FlpData from
 * a reader. read wraps a string in a reader so each case stays inline.
 */
import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;

import javax.swing.JOptionPane;

import org.junit.Test;
import org.mockito.MockedStatic;

public class SSCfgParseTest {

    static HashMap read(String text) throws IOException {
	return SSCfgParse.readConfig(new BufferedReader(new StringReader(text)));
    }

    @Test
    public void valueKeepsInnerSpacesAndLaterKeyWins() throws IOException {
	// Only outer spaces are trimmed, and the second "-a" replaces the first.
	HashMap config = read("-a 1\n-b two  words  \n-a 2\n");
	assertEquals("two  words", config.get("-b"));
	assertEquals("2", config.get("-a"));
    }

    @Test
    public void malformedLineIsReportedAndReadingGoesOn() throws IOException {
	// The malformed line is reported with a null owner and the title "alert", and the next line is
	// still read.
	try (MockedStatic<JOptionPane> dialogs = mockStatic(JOptionPane.class)) {
	    HashMap config = read("lonely\n-k v\n");
	    dialogs.verify(() -> JOptionPane.showMessageDialog(isNull(), contains("Malformatted line"),
		eq("alert"), eq(JOptionPane.ERROR_MESSAGE)));
	    assertEquals("v", config.get("-k"));
	    assertEquals(1, config.size());
	}
    }

    @Test
    public void readErrorReachesTheCallerAndAddsNoUnit() throws IOException {
	BufferedReader br = mock(BufferedReader.class);
	// One valid line is read before the failure, yet no unit may be stored.
	when(br.readLine()).thenReturn("-cache:il1 il1:512:32:2:l").thenThrow(new IOException("disk"));
	FlpData data = new FlpData();
	assertThrows(IOException.class, () -> SSCfgParse.parse(br, data, TechNode.TransistorDensitySRAM));
	assertTrue(data.units.isEmpty());
    }
}
