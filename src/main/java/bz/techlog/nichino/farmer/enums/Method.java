/*
 * Integer codes that tell AI-based results (1) apart from survey-based ones (2).
 */
package bz.techlog.nichino.farmer.enums;

public class Method {
    public static final int AI = 1;
    public static final int SURVEY = 2;
}
