import java.util.HashMap;

/**
 * The floorplan's data: each unit under its name.
 */
class FlpData {
    HashMap units = new HashMap();
}
