/*
 * Drives FlpGui through its own menus with JOptionPane mocked statically, so input dialogs return
 * scripted answers and error dialogs can be verified instead of blocking. Each test builds a fresh
 * window. mockDialogs opens the static mock before each test, and closeWindow must close it
 * afterwards, because a static mock left open makes the next mockStatic call on the same thread
 * fail.
 */
import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;

import javax.swing.JMenu;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mockito.MockedStatic;

public class FlpGuiTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    FlpGui gui = new FlpGui();
    MockedStatic<JOptionPane> dialogs;

    @Before
    public void mockDialogs() {
	dialogs = mockStatic(JOptionPane.class);
    }

    @After
    public void closeWindow() {
	dialogs.close();
	gui.dispose();
    }

    // Answers the input dialogs in turn, then clicks the menu item with that text.
    void click(String item, String... answers) {
	// Mockito returns the answers in order and repeats the last one for any further dialog; at
	// least one answer is required, or answers[0] throws.
	dialogs.when(() -> JOptionPane.showInputDialog(anyString(), any()))
	    .thenReturn(answers[0], java.util.Arrays.copyOfRange(answers, 1, answers.length));
	// Every menu is searched and every item with matching text is clicked; doClick runs the
	// listeners before returning.
	for (int m = 0; m < gui.getJMenuBar().getMenuCount(); m++) {
	    JMenu menu = gui.getJMenuBar().getMenu(m);
	    for (int i = 0; i < menu.getItemCount(); i++)
		if (menu.getItem(i).getText().equals(item))
		    menu.getItem(i).doClick();
	}
    }

    void verifyError(String text) {
	// Matches only error dialogs owned by the window whose message contains the text; the title is
	// ignored.
	dialogs.verify(() -> JOptionPane.showMessageDialog(eq(gui), contains(text), anyString(),
	    eq(JOptionPane.ERROR_MESSAGE)));
    }

    @Test
    public void newUnitByDimensions() {
	click("New unit by dimensions...", "core", "2e-3", "1e-3");
	Unit u = (Unit)gui.data.units.get("core");
	assertEquals(2e-3, u.width, 0);
	assertEquals(1e-3, u.height, 0);
    }

    @Test
    public void newSramUnitIsSquareOfItsBytes() {
	click("New SRAM unit...", "l2", "1024");
	Unit u = (Unit)gui.data.units.get("l2");
	assertEquals(u.width, u.height, 0);
	// Expected area is the byte count divided by the SRAM density over 48, compared with a
	// relative tolerance of 1e-12.
	double area = 1024 / (TechNode.TransistorDensitySRAM / 48);
	assertEquals(area, u.area(), area * 1e-12);
    }

    @Test
    public void takenNameIsRefused() {
	Unit old = new Unit(1, 1, 0, 0, "core");
	gui.data.units.put("core", old);
	click("New SRAM unit...", "core", "1024");
	// The refusal must leave the earlier unit in place, the same instance and no second entry.
	verifyError("Sorry, the unit name \"core\"");
	assertEquals(1, gui.data.units.size());
	assertSame(old, gui.data.units.get("core"));
    }

    @Test
    public void badNumberAddsNothing() {
	// Only the name and "abc" are scripted, so "abc" also answers any later dialog.
	click("New unit by dimensions...", "core", "abc");
	verifyError("Bad number format");
	assertTrue(gui.data.units.isEmpty());
    }

    @Test
    public void importReadsTheIl1Cache() throws Exception {
	File cfg = tmp.newFile("sim.cfg");
	FileWriter w = new FileWriter(cfg);
	// Includes a comment line, a trailing comment and a second cache line, all of which must not
	// disturb the il1 entry.
	w.write("# il1 cache\n-cache:il1 il1:512:32:1:l # 16 KB\n-cache:dl1 dl1:128:32:4:l\n");
	w.close();
	gui.importConfig(cfg);
	Unit u = (Unit)gui.data.units.get("icache[0]");
	// 512 sets × 32-byte blocks × associativity 1 gives 16384 bytes, laid out as a square of that
	// area.
	double side = Math.sqrt(512 * 32 * 1 / (TechNode.TransistorDensitySRAM / 48));
	assertEquals(side, u.width, side * 1e-12);
	assertEquals(side, u.height, side * 1e-12);
    }

    @Test
    public void unreadableConfigIsReported() {
	// FileReader throws for the missing file, and the message must name it.
	gui.importConfig(new File(tmp.getRoot(), "missing.cfg"));
	verifyError("missing.cfg");
	assertTrue(gui.data.units.isEmpty());
    }

    @Test
    public void drawsUnitsScaledWithYUpward() {
	gui.data.units.put("a", new Unit(1, 1, 0, 0, "a"));
	gui.data.units.put("b", new Unit(1, 1, 1, 1, "b"));
	// The frame is never shown, so the canvas size is set by hand; paintComponent reads it for the
	// target area.
	gui.canvas.setSize(100, 100);
	BufferedImage img = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
	gui.canvas.paint(img.getGraphics());
	int bg = gui.canvas.getBackground().getRGB();
	// "a" lies at the origin, so its left edge is drawn in the lower half only.
	assertNotEquals(bg, img.getRGB(0, 75));
	assertEquals(bg, img.getRGB(0, 25));
    }
}
