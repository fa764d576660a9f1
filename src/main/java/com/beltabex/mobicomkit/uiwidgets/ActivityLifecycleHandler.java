/*
 * Counts how often the application's activities are started, resumed, paused and stopped, by
 * acting as the platform's activity lifecycle callback; create, destroy and save-state events
 * arrive but change nothing.
 */
package com.beltabex.mobicomkit.uiwidgets;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

@TargetApi(14)
public class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every handler instance adds to the same four totals, and each total grows by one
     * per matching callback.
     */
    private static int resumed, paused, started, stopped;
    
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }
    
    @Override
    public void onActivityDestroyed(Activity activity) {
    }
    
    @Override
    public void onActivityPaused(Activity activity) {
        ++paused;
    }
    
    @Override
    public void onActivityResumed(Activity activity) {
        ++resumed;
    }
    
    @Override
    public void onActivitySaveInstanceState(Activity activity,
                                            Bundle bundle) {
    }
    
    @Override
    public void onActivityStarted(Activity activity) {
        ++started;
    }
    
    @Override
    public void onActivityStopped(Activity activity) {
        ++stopped;
    }
}
