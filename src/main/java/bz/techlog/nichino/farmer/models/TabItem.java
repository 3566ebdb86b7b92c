package bz.techlog.nichino.farmer.models;

/**
 * A tab's title and its icon drawable resource.
 */
public class TabItem {
    private String title;
    private int icon;

    public TabItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
