/*
 * Checks that TreeSetDoubles treats nearly equal values as one: 1.0 + 5e-16 is refused and
 * findNear returns the stored 1.0, while 1.05 matches nothing.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class TreeSetDoublesTest {

    @Test
    public void nearDuplicateIsRefusedAndFound() {
	TreeSetDoubles set = new TreeSetDoubles();
	assertTrue(set.add(Double.valueOf(1.0)));
	assertFalse(set.add(Double.valueOf(1.0 + 5e-16)));
	assertTrue(set.add(Double.valueOf(1.1)));
	assertEquals(2, set.size());
	assertEquals(Double.valueOf(1.0), set.findNear(Double.valueOf(1.0 + 5e-16)));
	assertNull(set.findNear(Double.valueOf(1.05)));
    }
}
