/*
 * Holds one piece of notice content: a String value, a UrlItem and a boolean flag read through
 * isUrl. All three are set in the constructor and can be replaced one at a time by setters, which
 * check nothing against each other.
 */
package bz.techlog.nichino.farmer.models;

public class NoticeContentItem {
    private String value;

    public void setItem(UrlItem item) {
        this.item = item;
    }

    public void setUrl(boolean isUrl) {
        this.url = isUrl;
    }

    private UrlItem item;
    private boolean url;

    public NoticeContentItem(String value, UrlItem item, boolean isUrl) {
        this.value = value;
        this.item = item;
        this.url = isUrl;
    }

    public String getValue() {
        return value;
    }

    public UrlItem getItem() {
        return item;
    }

    public boolean isUrl() {
        return url;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
