package bz.techlog.nichino.farmer.bug;

/**
 * A coded signal; 1001 tells the favourites list to reload.
 */
public class MessageEvent {
    private int code;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
