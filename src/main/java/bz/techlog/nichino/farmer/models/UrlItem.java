package bz.techlog.nichino.farmer.models;

/**
 * A range of a text, from startAt to endAt (exclusive), as String.substring takes it.
 */
public class UrlItem {
    private int startAt;
    private int endAt;

    public UrlItem(int startAt, int endAt) {
        this.startAt = startAt;
        this.endAt = endAt;
    }

    public int getStartAt() {
        return startAt;
    }

    public int getEndAt() {
        return endAt;
    }
}
