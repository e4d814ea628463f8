/*
 * Holds Units and reports the bounding box of them all; totalUnit wraps that box in a new Unit
 * named after the set's hash code.
 */
import java.util.HashSet;
import java.util.Iterator;

public class UnitHashSet extends HashSet {

    public double minx() {
	// An empty set returns Double.MAX_VALUE here, and maxx and maxy return -Double.MAX_VALUE.
	double ret = Double.MAX_VALUE;
	Iterator i = iterator();
	while(i.hasNext()) {
	    Unit u = (Unit)i.next();
	    if (u.minx < ret)
		ret = u.minx;
	}
	return ret;
    }
    public double maxx() {
	double ret = -Double.MAX_VALUE;
	Iterator i = iterator();
	while(i.hasNext()) {
	    Unit u = (Unit)i.next();
	    if (u.maxx() > ret)
		ret = u.maxx();
	}
	return ret;
    }
    public double miny() {
	double ret = Double.MAX_VALUE;
	Iterator i = iterator();
	while(i.hasNext()) {
	    Unit u = (Unit)i.next();
	    if (u.miny < ret)
		ret = u.miny;
	}
	return ret;
    }
    public double maxy() {
	double ret = -Double.MAX_VALUE;
	Iterator i = iterator();
	while(i.hasNext()) {
	    Unit u = (Unit)i.next();
	    if (u.maxy() > ret)
		ret = u.maxy();
	}
	return ret;
    }

    public Unit totalUnit() {
	// Checked first because an empty set's bounds are the sentinel extremes, not a real box.
	if (isEmpty())
	    return null;
	return new Unit(maxx() - minx(),
			maxy() - miny(),
			minx(),
			miny(),
			toString());
    }

    public String toString() {
	return "UnitHashSet"+hashCode();
    }

}
