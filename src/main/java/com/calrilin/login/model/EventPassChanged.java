/*
 * Holds a single boolean that is fixed by the constructor and can then only be read through
 * isPasswordChanged().
 */
package com.calrilin.login.model;

public class EventPassChanged
{
    private boolean isPasswordChanged;

    public EventPassChanged( boolean isPasswordChanged)
    {
        this.isPasswordChanged = isPasswordChanged;
    }


    public boolean isPasswordChanged()
    {
        return isPasswordChanged;
    }
}
