/*
 * Carries one connectivity flag, set at construction and read back through isConnected.
 */
package com.calrilin.network;

public class EventNetworkConnetivityChange {

    private boolean isConnected;

    public EventNetworkConnetivityChange(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public boolean isConnected() {
        return isConnected;
    }
}
