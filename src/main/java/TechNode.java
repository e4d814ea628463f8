public class TechNode {

    public static final double TransistorDensitySRAM = 1.718E13;	
    public static final double TransistorDensityLogic = 3.09E12;
    public static final double CellDensityDRAM = 51.9E12;

    static final double clockrate = 1.5E10;

    public static final String name = "2010 technology node (ITRS)";

    public String toString() {
	return name;    
    }

    /**
       returns the average delay time to send/receive one bit over a wire of the given length
     */
	public static double computeDelayTime(double length, int method) {
	double delay_per_meter = 0;
	double tx_and_rx_delay = 0;
	// Method 4 adds a fixed send/receive delay; e.g. 1 mm gives 6.69e-11 + 4.67e-12 ≈ 7.16e-11 s.
	if(method == 4) {
		tx_and_rx_delay = 6.69e-11;
		delay_per_meter = 4.67e-9;
		return tx_and_rx_delay + delay_per_meter*length;
	} else {
		// Other methods have no fixed delay, so 1 mm costs 2e-11 s.
		delay_per_meter = 2e-8;
		return tx_and_rx_delay + delay_per_meter*length;
	}
    }
}
