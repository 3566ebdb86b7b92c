/*
 * Holds one gallery photo: its address, a number, a selection flag, an optional decoded Bitmap and
 * its Metadata, set through the constructor or the setters.
 */
package bz.techlog.nichino.farmer.models;

import android.graphics.Bitmap;

import java.io.Serializable;

public class GalleryItem implements Serializable {
    private String url;
    private int number;
    private boolean selected;
    /**
     * Android's Bitmap is Parcelable, not Serializable, so writing an item with Java serialization
     * needs this field to be null.
     */
    private Bitmap bitmap;
    private Metadata meta;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setMeta(Metadata meta) {
        this.meta = meta;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public GalleryItem(String url, int number, boolean selected, Bitmap bitmap, Metadata meta) {
        this.url = url;
        this.number = number;
        this.selected = selected;
        this.bitmap = bitmap;
        this.meta = meta;
    }

    public String getUrl() {
        return url;
    }

    public int getNumber() {
        return number;
    }

    public boolean isSelected() {
        return selected;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Metadata getMeta() {
        return meta;
    }
}
