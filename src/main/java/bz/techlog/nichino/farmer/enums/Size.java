/*
 * Integer codes for the two sizes, with small as 1 and large as 2.
 */
package bz.techlog.nichino.farmer.enums;

public class Size {
    public static final int SMALL = 1;
    public static final int LARGE = 2;
}
