/*
 * Builds a square instruction-cache unit from a key/value configuration. parse reads every line
 * through readConfig, splits the -cache:il1 value on colons, and puts a Unit named icache[0] at
 * the origin into data.units.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;

import javax.swing.JOptionPane;

public class SSCfgParse {

    static void parse(BufferedReader br, FlpData data, double technode) throws IOException {

	HashMap config = readConfig(br);

	String[] icache = ((String)config.get("-cache:il1")).split(":");
	// <name>:<nsets>:<bsize>:<assoc>:<repl> holds nsets*bsize*assoc bytes, 6T SRAM at 8 bits a byte
	double bytes = Double.parseDouble(icache[1]) * Double.parseDouble(icache[2]) * Double.parseDouble(icache[3]);
	// Area is the byte count divided by bytes per square meter (technode over 48), and the side is
	// its square root; e.g. il1:512:32:1 gives 512*32*1 = 16384 bytes.
	double side = Math.sqrt(bytes / (technode/(8.0*6.0)));
	data.units.put("icache[0]", new Unit(side, side, 0, 0, "icache[0]"));
    }

    static HashMap readConfig(BufferedReader br) throws IOException {
	String datarow = null;
	HashMap config = new HashMap();
	while ((datarow = br.readLine()) != null) {
	    // remove comments
	    int commentpos = datarow.indexOf("#");
	    if (commentpos == 0) {
		datarow = "";
	    } else if (commentpos > 0) {
		datarow = datarow.substring(0, commentpos);
	    }
	    datarow = datarow.trim();
	    if (datarow.length() > 0) {
		// The limit of 2 keeps any inner spaces in the value, and a later duplicate key overwrites
		// an earlier one.
		String[] params = datarow.split("\\s+", 2);
		if (params.length == 2) {
		    String key = params[0];
		    String value = params[1];
		    config.put(key, value);
		} else {
		    JOptionPane.showMessageDialog(null, "Malformatted line (got "+params.length+" instead of 2 pieces):\n"+datarow, "alert", JOptionPane.ERROR_MESSAGE);
		}
	    }
	}
	return config;
    }
}
