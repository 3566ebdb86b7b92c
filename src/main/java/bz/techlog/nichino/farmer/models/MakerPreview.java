/*
 * Bundles a list of LocationData points with a polygon flag and a float zoom level into one
 * Serializable value. The list is stored as passed, not copied, and Java serialization needs its
 * runtime class to be serializable, which the LocationData elements already are.
 */
package bz.techlog.nichino.farmer.models;

import java.io.Serializable;
import java.util.List;

public class MakerPreview implements Serializable {

    private List<LocationData> points;
    private boolean polygon;
    private float zoomLevel;

    public void setPoints(List<LocationData> points) {
        this.points = points;
    }

    public void setPolygon(boolean polygon) {
        this.polygon = polygon;
    }

    public void setZoomLevel(float zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public MakerPreview(List<LocationData> points, boolean polygon, float zoomLevel) {
        this.points = points;
        this.polygon = polygon;
        this.zoomLevel = zoomLevel;
    }

    public List<LocationData> getPoints() {
        return points;
    }

    public boolean isPolygon() {
        return polygon;
    }

    public float getZoomLevel() {
        return zoomLevel;
    }
}
