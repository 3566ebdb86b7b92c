/*
 * Request body that sends a farm's outline: a device id, a farm id, the list of points, and a zoom
 * level. Gson serializes it under the keys given on each field.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PolygonBody implements Serializable {

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    @SerializedName("farmId")
    @Expose
    private String farmId;

    @SerializedName("points")
    @Expose
    private List<PointData> points;

    /**
     * Primitive float, so it is sent as 0.0 when setZoom was never called.
     */
    @SerializedName("zoom")
    @Expose
    private float zoom;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public void setPoints(List<PointData> points) {
        this.points = points;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFarmId() {
        return farmId;
    }

    public List<PointData> getPoints() {
        return points;
    }

    public float getZoom() {
        return zoom;
    }
}
