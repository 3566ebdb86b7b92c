package bz.techlog.nichino.farmer.bug;

import bz.techlog.nichino.farmer.models.User;

/**
 * Sent when a push says the account was deleted; user is the account the push carries.
 */
public class StatusDeleteEvent {
    private String name;
    private int status;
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
