/*
 * Holds one history id string, set and read through plain accessors, and null until it is set.
 */
package bz.techlog.nichino.farmer.bug;

public class DeleteHistoryEvent {
    private String historyId;

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public String getHistoryId() {
        return historyId;
    }
}
