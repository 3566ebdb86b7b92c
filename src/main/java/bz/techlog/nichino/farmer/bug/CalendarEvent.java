package bz.techlog.nichino.farmer.bug;

/**
 * Asks the month page to select a date.
 */
public class CalendarEvent {
    private String date;

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
