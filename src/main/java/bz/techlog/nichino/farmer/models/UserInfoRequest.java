/*
 * Builds the body of a request carrying a user id, an occupation and two area levels, which Gson
 * writes to JSON under the keys userid, occupation, area_level1 and area_level2.
 */
package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfoRequest {

    @SerializedName("userid")
    @Expose
    private String userId;

    @SerializedName("occupation")
    @Expose
    private String occupation;

    @SerializedName("area_level1")
    @Expose
    private String area_level1;

    @SerializedName("area_level2")
    @Expose
    private String area_level2;

    public void setArea_level1(String area_level1) {
        this.area_level1 = area_level1;
    }

    public void setArea_level2(String area_level2) {
        this.area_level2 = area_level2;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getArea_level1() {
        return area_level1;
    }

    public String getArea_level2() {
        return area_level2;
    }

    /**
     * The only constructor takes all four values, so there is no no-argument form; with Gson's
     * default settings a null argument is left out of the written JSON rather than sent as null.
     */
    public UserInfoRequest(String userId, String occupation, String area_level1, String area_level2) {
        this.userId = userId;
        this.occupation = occupation;
        this.area_level1 = area_level1;
        this.area_level2 = area_level2;
    }
}
