/*
 * Integer codes 1 to 4 for the damage categories, kept as plain int constants.
 */
package bz.techlog.nichino.farmer.enums;

public class Damage {
    public static final int DISEASE = 1;
    public static final int PEST = 2;
    public static final int PADDY_WEED = 3;
    public static final int UPLAND_WEED = 4;
}
