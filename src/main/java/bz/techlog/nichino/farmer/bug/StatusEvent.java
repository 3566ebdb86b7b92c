package bz.techlog.nichino.farmer.bug;

import bz.techlog.nichino.farmer.models.User;

/**
 * The account's new name and status (-1 when unknown), and the user when the server sent one.
 */
public class StatusEvent {
    private String name;
    private int status = -1;
    private User user;

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public User getUser() {
        return user;
    }
}
