/*
 * Checks computeDelayTime at length 1e-3 for methods 4 and 1 against fixed delays.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class TechNodeTest {

    @Test
    public void method4AddsSendAndReceiveDelay() {
	assertEquals(7.157e-11, TechNode.computeDelayTime(1e-3, 4), 1e-15);
	assertEquals(2e-11, TechNode.computeDelayTime(1e-3, 1), 1e-15);
    }
}
