/*
 * Checks Unit geometry and UnitHashSet bounds. Units are built as width, height, minx, miny, name,
 * and assertBox compares all four numbers with one tolerance.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class UnitTest {

    static void assertBox(double minx, double miny, double width, double height, Unit u, double delta) {
	assertEquals(minx, u.minx, delta);
	assertEquals(miny, u.miny, delta);
	assertEquals(width, u.width, delta);
	assertEquals(height, u.height, delta);
    }

    @Test
    public void translatesOntoFlippedTargetAsTheDrawingDoes() {
	// A 2x1 floorplan onto a 100x100 area with y growing upward: it is drawn 100x50, centered.
	Unit from = new Unit(2, 1, 0, 0, "all");
	// Scale is the smaller of 100/2 and 100/1, so 50; the plan becomes 100x50, centred between y
	// 25 and 75, and the bottom-left unit lands at y 50 with height 25.
	Unit to = new Unit(100, -100, 0, 100, null);
	Unit u = new Unit(1, 0.5, 0, 0, "bottom left").translatedClone(from, to);
	assertBox(0, 50, 50, 25, u, 1e-3);
    }

    @Test
    public void containsIsHalfOpen() {
	Unit u = new Unit(1, 1, 0, 0, "u");
	assertTrue(u.contains(0, 0));
	// The right and top edges are excluded.
	assertFalse(u.contains(1, 0.5));
	assertFalse(u.contains(0.5, 1));
    }

    @Test
    public void scaleCenteredKeepsTheCenter() {
	Unit u = new Unit(2, 4, 0, 0, "u");
	u.scaleCentered(0.5);
	// The centre (1, 2) stays fixed while the size halves to 1x2, so the corner moves to (0.5, 1).
	assertBox(0.5, 1, 1, 2, u, 1e-12);
    }

    @Test
    public void isL2cacheNeedsBothWords() {
	assertTrue(new Unit(1, 1, 0, 0, "L2 cache").isL2cache());
	assertFalse(new Unit(1, 1, 0, 0, "L1 cache").isL2cache());
	assertFalse(new Unit(1, 1, 0, 0, "L2").isL2cache());
    }

    @Test
    public void totalUnitBoundsAllUnitsAndIsNullWhenEmpty() {
	UnitHashSet set = new UnitHashSet();
	assertNull(set.totalUnit());
	set.add(new Unit(1, 2, -1, 0, "a"));
	set.add(new Unit(3, 1, 2, 5, "b"));
	// "a" spans x -1..0, y 0..2 and "b" spans x 2..5, y 5..6, giving a box from (-1, 0) of 6x6.
	assertBox(-1, 0, 6, 6, set.totalUnit(), 0);
    }
}
