package bz.techlog.nichino.farmer.models;

/**
 * A keyword searched before.
 */
public class SearchHistory {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
