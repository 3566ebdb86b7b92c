/*
 * Pairs a latitude and a longitude as boxed Doubles, either of which may be null. The no-argument
 * constructor leaves both null until the setters run, and without @SerializedName Gson would use
 * the field names, including the capitalised Latitude, as keys.
 */
package bz.techlog.nichino.farmer.models;

import java.io.Serializable;

public class LocationData implements Serializable {

    private Double Latitude;
    private Double longitude;

    public void setLatitude(Double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return Latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public LocationData() {
    }

    public LocationData(Double latitude, Double longitude) {
        Latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Prints, for example, LocationData{Latitude=35.0, longitude=139.0}, or null for an unset
     * coordinate.
     */
    @Override
    public String toString() {
        return "LocationData{" +
                "Latitude=" + Latitude +
                ", longitude=" + longitude +
                '}';
    }
}
