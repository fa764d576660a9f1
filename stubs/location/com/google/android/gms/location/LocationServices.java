/*
 * Stand-in for the entry point of Google Play services' location API (play-services-location),
 * which the build's offline repository does not hold: it hands out the fused location client.
 */
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
