/*
 * Holds one latitude and longitude pair as boxed Doubles, set through the constructor or the
 * setters.
 */
package bz.techlog.nichino.farmer.models;

import java.io.Serializable;

public class PointData implements Serializable {

    /**
     * The fields have no annotations, so Gson's field naming policy decides their JSON keys.
     * Because they are boxed, either value can be null.
     */
    public void setLat(Double lat) {
        Lat = lat;
    }

    public void setLong(Double aLong) {
        Long = aLong;
    }

    public Double getLat() {
        return Lat;
    }

    public Double getLong() {
        return Long;
    }

    public PointData(Double lat, Double aLong) {
        Lat = lat;
        Long = aLong;
    }

    /**
     * The fields start with a capital letter, and the setters assign them without a this prefix.
     */
    private Double Lat;
    private Double Long;

}
