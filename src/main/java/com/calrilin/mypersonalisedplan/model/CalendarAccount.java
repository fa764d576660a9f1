package com.calrilin.mypersonalisedplan.model;

/**
 * A calendar account on the device that an event can be added to.
 */
public class CalendarAccount {
    private long id;
    private String email;

    public CalendarAccount(long id, String email) {
        this.id = id;
        this.email = email;
    }

    public long getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }
}
