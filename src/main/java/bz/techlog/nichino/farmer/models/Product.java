/*
 * Holds one product entry read from JSON. The identifying numbers and maker details are kept as
 * strings, while point and range are boxed Integers. Every field has a plain setter and getter.
 * toString prints every field except entryNumber.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Product implements Serializable {
    /**
     * Filled from the JSON key "_id".
     */
    @SerializedName("_id")
    @Expose
    private String id;

    /**
     * Product, drug and size numbers are kept as strings, so values like leading zeros survive the
     * round trip unchanged.
     */
    @SerializedName("productNumber")
    @Expose
    private String productNumber;

    @SerializedName("drugNumber")
    @Expose
    private String drugNumber;

    @SerializedName("sizeNumber")
    @Expose
    private String sizeNumber;

    @SerializedName("makerCode")
    @Expose
    private String makerCode;

    @SerializedName("size")
    @Expose
    private String size;

    @SerializedName("maker")
    @Expose
    private String maker;

    /**
     * Boxed Integer, so a missing or null "point" stays null instead of becoming 0. Unboxing it to
     * int without a null check throws NullPointerException.
     */
    @SerializedName("point")
    @Expose
    private Integer point;

    /**
     * Boxed for the same reason as point. Callers must handle a null range.
     */
    @SerializedName("range")
    @Expose
    private Integer range;

    @SerializedName("entryNumber")
    @Expose
    private String entryNumber;

    public void setDrugNumber(String drugNumber) {
        this.drugNumber = drugNumber;
    }

    public void setEntryNumber(String entryNumber) {
        this.entryNumber = entryNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }

    public void setMakerCode(String makerCode) {
        this.makerCode = makerCode;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public void setRange(Integer range) {
        this.range = range;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSizeNumber(String sizeNumber) {
        this.sizeNumber = sizeNumber;
    }

    public String getId() {
        return id;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public String getDrugNumber() {
        return drugNumber;
    }

    public String getSizeNumber() {
        return sizeNumber;
    }

    public String getMakerCode() {
        return makerCode;
    }

    public String getSize() {
        return size;
    }

    public String getMaker() {
        return maker;
    }

    public Integer getPoint() {
        return point;
    }

    public Integer getRange() {
        return range;
    }

    public String getEntryNumber() {
        return entryNumber;
    }

    /**
     * Prints point and range without quotes because they are numbers, so a missing one shows as
     * point=null. Leaves out entryNumber.
     */
    @Override
    public String toString() {
        return "Product{" +
                "id='" + id + '\'' +
                ", productNumber='" + productNumber + '\'' +
                ", drugNumber='" + drugNumber + '\'' +
                ", sizeNumber='" + sizeNumber + '\'' +
                ", makerCode='" + makerCode + '\'' +
                ", size='" + size + '\'' +
                ", maker='" + maker + '\'' +
                ", point=" + point +
                ", range=" + range +
                '}';
    }
}
