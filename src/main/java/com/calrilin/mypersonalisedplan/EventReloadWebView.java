/*
 * Carries one refresh flag, fixed when constructed and exposed read-only.
 */
package com.calrilin.mypersonalisedplan;

public class EventReloadWebView {

    private boolean refresh;

    public EventReloadWebView(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
