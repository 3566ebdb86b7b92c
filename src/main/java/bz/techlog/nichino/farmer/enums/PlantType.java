/*
 * Fixed Japanese string labels, one for each pairing of AI or survey source with damage or pests.
 */
package bz.techlog.nichino.farmer.enums;

public class PlantType {
    public static final String AI_DAMAGE = "AI病害食害";
    public static final String AI_PESTS = "AI害虫";
    public static final String SURVEY_DAMAGE = "カルテ病害食害";
    public static final String SURVEY_PESTS = "カルテ害虫";
}
