/*
 * Models a named axis-aligned rectangle in meters with a temperature and a zoom flag. translate
 * maps a unit from one frame rectangle onto another, keeping the source frame's aspect ratio. fix,
 * which ends both translate and scaleCentered, turns negative sizes positive over the same extent.
 */
import java.awt.Rectangle;

class Unit {
    // dimensions are stored in meters
    double width, height;
    double minx, miny;
    String name;

    double temperature = 0;
    
    public boolean isZoomedMode = false;

    public Object clone() {
	Unit u = new Unit(width, height, minx, miny, name);
	u.temperature = temperature;
	u.isZoomedMode = isZoomedMode;
	return u;
    }

    Unit(double w, double h, double x, double y, String s) {
	width = w;
	height = h;
	minx = x; miny = y;
	if (s!=null)
	    name=s;
	else
	    name=super.toString();
    }
    public double maxx() { return minx+width; }
    public double maxy() { return miny+height; }

    public double area() { return width*height; }

    public double centerx() { return minx+(width/2); }
    public double centery() { return miny+(height/2); }

    // translates from "from" to "to"
    public void translate(Unit from, Unit to) {
	// Fits a copy of the target into the source frame's aspect ratio, centred on the target, so x
	// and y scale by one factor.
	Unit n = (Unit)to.clone();
	
	// we need to fix the proportions, while preserving the center
	if (Math.abs(n.width/n.height) > Math.abs(from.width/from.height)) {
	    // n is fatter, so set width proportionately
	    double centerx = n.minx+n.width/2;
	    // The trailing n.width/|n.width| keeps the width's original sign, so a flipped axis stays
	    // flipped.
	    n.width = (Math.abs(from.width/from.height*n.height)*n.width/Math.abs(n.width));
	    n.minx = centerx - (n.width/2);
	} else {
	    // n is thinner, so set height proportionately
	    double centery = n.miny+n.height/2;
	    n.height = (Math.abs(from.height/from.width*n.width)*n.height/Math.abs(n.height));
	    n.miny = centery - (n.height/2);
	}

	// shrink n slightly, to avoid rounding error.
	n.width *= 0.999999;
	n.height *= 0.999999;

	// translate
	width *= n.width/from.width;
	height *= n.height/from.height;
	// Offsets from the source origin are scaled into the fitted frame; e.g. from 0..10 wide onto a
	// fitted width of about 100 at minx 5, minx 2 becomes about 25.
	minx = (minx-from.minx)*n.width/from.width+n.minx;
	miny = (miny-from.miny)*n.height/from.height+n.miny;
	fix();
    }

    // if height/width are negative numbers...
    public void fix() {
	// E.g. miny 5 and height -3 become miny 2 and height 3, the same span.
	if (height < 0) {
	    height *= -1;
	    miny-=height;
	}
	if (width < 0) {
	    width *= -1;
	    minx-=width;
	}
    }

    public Unit translatedClone(Unit from, Unit to) {
	Unit n = (Unit)clone();
	n.translate(from, to);
	return n;
    }

    public void scaleCentered(double x) {
	double centerx = minx + width/2;
	double centery = miny + height/2;
	width*=x;
	height*=x;
	minx = centerx - (width/2);
	miny = centery - (height/2);
	fix();
    }    

    public boolean contains(double x, double y) {
	// Half-open: points on the max edges lie outside.
	if (x >= minx && x < maxx() && y >= miny && y < maxy())
	    return true;
	return false;
    }

    public boolean isL2cache() {
	if (name==null)
	    return false;
	if (name.indexOf("L2")>=0 && name.indexOf("cache")>=0)
	    return true;
	return false;
    }

    /**
     * Width and height are differences of truncated corners rather than truncated sizes.
     */
    public Rectangle getRectangle() {
	return new Rectangle((int)minx,
			     (int)miny,
			     (int)maxx()-(int)minx,
			     (int)maxy()-(int)miny);
    }

    public String toString() {
	return name+"[("+minx+","+miny+"),("+maxx()+","+maxy()+")]";
    }


}
