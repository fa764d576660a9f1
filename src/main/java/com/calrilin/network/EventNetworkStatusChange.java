/*
 * Carries one network status flag, fixed by the constructor and returned by isConnected.
 */
package com.calrilin.network;

public class EventNetworkStatusChange {

    private boolean isConnected;

    public EventNetworkStatusChange(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public boolean isConnected() {
        return isConnected;
    }
}
