/*
 * Pairs a Date with a DateResponse event and a selected flag. It has no Gson annotations and is
 * built through its constructor or setters.
 */
package bz.techlog.nichino.farmer.models;

import java.io.Serializable;
import java.util.Date;

public class DateData implements Serializable {
    public void setDate(Date date) {
        this.date = date;
    }

    public void setEvent(DateResponse event) {
        this.event = event;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Date getDate() {
        return date;
    }

    public boolean isSelected() {
        return selected;
    }

    public DateResponse getEvent() {
        return event;
    }

    private Date date;
    private DateResponse event;
    private boolean selected;

    /**
     * Nothing is checked, so date and event may be null, and callers reading them must allow for
     * it.
     */
    public DateData(Date date, DateResponse event, boolean selected) {
        this.date = date;
        this.event = event;
        this.selected = selected;
    }


}
