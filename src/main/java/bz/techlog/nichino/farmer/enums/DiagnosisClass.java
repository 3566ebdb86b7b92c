/*
 * Integer codes that tell pest diagnoses (1) apart from weed diagnoses (2).
 */
package bz.techlog.nichino.farmer.enums;

public class DiagnosisClass {
    public static final int PEST = 1;
    public static final int WEED = 2;
}
