/*
 * Keeps a sorted set of Doubles in which a value within DELTA of one already present counts as a
 * duplicate; add asks findNear before inserting.
 */
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

public class TreeSetDoubles extends TreeSet {

    final double DELTA = .000000000000001;

    public Double findNear(Double x) {
	// subSet excludes its upper bound, so only values in [x-DELTA, x+DELTA) count as near.
	SortedSet nears = subSet(new Double(x.doubleValue()-DELTA), new Double(x.doubleValue()+DELTA));
	if (nears.size() == 0)
	    return null;

	Iterator i = nears.iterator();
	double bestd = Double.MAX_VALUE;
	while(i.hasNext()) {
	    double d = ((Double)i.next()).doubleValue();
	    if (Math.abs(d-x.doubleValue()) < Math.abs(bestd-x.doubleValue())) {
		bestd = d;
	    }
	}
	return new Double(bestd);
    }

    // only add if there is no "near" match
    public boolean add(Object x) {
	if (findNear((Double)x) == null) {
	    return super.add(x);
	}
	return false;
    }

}
