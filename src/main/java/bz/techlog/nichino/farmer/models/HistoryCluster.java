/*
 * Wraps one FarmMapDataResponse as an item for the Maps utility clustering library, pairing it
 * with a position and a Bitmap. The clustering code reads getPosition to place and group items,
 * and the owner gets the record back through getData.
 */
package bz.techlog.nichino.farmer.models;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.io.Serializable;

public class HistoryCluster implements ClusterItem, Serializable {

    private final LatLng mPosition;
    private final Bitmap bitmap;
    private final FarmMapDataResponse data;

    public HistoryCluster(LatLng position, Bitmap bitmap, String title, FarmMapDataResponse data) {
        mPosition = position;
        this.bitmap = bitmap;
        this.data = data;
    }

    public FarmMapDataResponse getData() {
        return data;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Returns null, as do getSnippet and getZIndex, so the item supplies no title, snippet or
     * z-index of its own.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public Float getZIndex() {
        return null;
    }
}
