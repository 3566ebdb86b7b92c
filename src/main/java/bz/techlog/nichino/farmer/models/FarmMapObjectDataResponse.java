package bz.techlog.nichino.farmer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of history records for the map: page is this page's number, pages the page count.
 */
public class FarmMapObjectDataResponse {

    @SerializedName("docs")
    @Expose
    private List<FarmMapDataResponse> docs;

    @SerializedName("page")
    @Expose
    private int page;

    @SerializedName("pages")
    @Expose
    private int pages;

    public List<FarmMapDataResponse> getDocs() {
        return docs;
    }

    public int getPage() {
        return page;
    }

    public int getPages() {
        return pages;
    }
}
