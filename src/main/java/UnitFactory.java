/*
 * Builds new Units at the origin from dialog input for the gui. Each builder first gets a name
 * through askName, which rejects names already in gui.data.units, then reads sizes. Cancelling any
 * dialog or entering a bad number returns null.
 */
import javax.swing.JOptionPane;

class UnitFactory {

    /**
     * Last entered strings, reused as dialog defaults for the next unit.
     */
    String newunit_wstr = "0e-6", newunit_hstr = "0e-6", newunit_bytes = "0";
    FlpGui gui;

    public UnitFactory(FlpGui gui) {
	this.gui = gui;
    }

    Unit byDimensions() {
	try {
	    String name = askName();
	    if (name != null) {
		newunit_wstr = JOptionPane.showInputDialog("Enter "+name+"'s width:", newunit_wstr);
		if (newunit_wstr != null) {
		    double w = Double.parseDouble(newunit_wstr);
		    newunit_hstr = JOptionPane.showInputDialog("Enter "+name+"'s height:", newunit_hstr);
		    if (newunit_hstr != null) {
			double h = Double.parseDouble(newunit_hstr);
			return new Unit(w, h, 0, 0, name);
		    }
		}
	    }
	} catch (NumberFormatException e) {
	    gui.MsgBoxError("Bad number format");
	}
	return null;
    }


    Unit sram() {
	try {
	    String name = askName();
	    if (name != null) {
		newunit_bytes = JOptionPane.showInputDialog(
                    "Area will be based on 6T at 2010 technology node (ITRS).\n"+
                    "Enter " + name + "'s size IN BYTES:", newunit_bytes);
		if (newunit_bytes != null) {
		    // 8 bits per byte, 6 transistors per bit
		    double area = Double.parseDouble(newunit_bytes) / (TechNode.TransistorDensitySRAM/(8.0*6.0));
		    return new Unit(Math.sqrt(area), Math.sqrt(area), 0, 0, name);
		} 
	    }	
	} catch (NumberFormatException e) {
	    gui.MsgBoxError("Bad number format");
	}
	return null;
    }

  private String askName() {
	String name = JOptionPane.showInputDialog("Enter the new unit's name:", "");
	if (name!=null) {
	    // A duplicate name shows an error and yields null, which stops creation.
	    if (!gui.data.units.containsKey(name))
		return name;
	    gui.MsgBoxError("Sorry, the unit name \""+name+"\" is already being used.");
	} 
	return null;
    }
}
