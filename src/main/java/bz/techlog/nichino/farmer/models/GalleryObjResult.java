/*
 * Wraps a list of GalleryItem objects in one Serializable value. The setter stores the list it
 * receives, so later changes to that list show through.
 */
package bz.techlog.nichino.farmer.models;

import java.io.Serializable;
import java.util.List;

public class GalleryObjResult implements Serializable {

    private List<GalleryItem> photos;

    public void setPhotos(List<GalleryItem> photos) {
        this.photos = photos;
    }

    public List<GalleryItem> getPhotos() {
        return photos;
    }
}
