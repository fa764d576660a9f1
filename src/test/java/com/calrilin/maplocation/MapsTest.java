/*
 * Runs the map screen with Geocoder and FusedLocationProviderClient replaced by Robolectric
 * shadows, and the map's delegates replaced by dynamic proxies that record each call in mapCalls.
 * openMap grants location permission, builds MapsActivity, installs the proxies, and hands a
 * proxy-backed GoogleMap to every callback the activity queued on its map fragment. It then drains
 * the main looper so that work posted by those callbacks has run. Each test sets
 * FusedLocation.last before openMap, then reads markers and camera calls from mapCalls and toasts
 * from ShadowToast.
 */
package com.calrilin.maplocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;

import com.calrilin.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The map screen: the device's location becomes a marker and its street address a toast. Google
 * Play services' part (the map renderer and the fused location) and the platform geocoder's are
 * played here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MapsTest.AddressBook.class, MapsTest.FusedLocation.class})
public class MapsTest {
    // Keyed by method name, so a later call to the same method overwrites the earlier arguments.
    // JUnit makes a new instance per test, so nothing carries over between tests.
    private final Map<String, Object[]> mapCalls = new HashMap<>();

    /** The platform geocoder, knowing one street. */
    @Implements(Geocoder.class)
    public static class AddressBook {
        /**
         * Returns an address only when both coordinates are within 1e-6 of the point the first
         * test uses. For example, latitude 48.85841 is off by 1e-5 and yields an empty list. The
         * max argument is not consulted.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            if (Math.abs(lat - 48.8584) > 1e-6 || Math.abs(lng - 2.2945) > 1e-6) {
                return Collections.emptyList();
            }
            Address a = new Address(Locale.FRANCE);
            a.setAddressLine(0, "5 Avenue Anatole France");
            a.setLocality("Paris");
            a.setAdminArea("Ile-de-France");
            a.setCountryName("France");
            a.setPostalCode("75007");
            return Collections.singletonList(a);
        }
    }

    /** Google Play services' fused location: the device is where the test puts it. */
    @Implements(FusedLocationProviderClient.class)
    public static class FusedLocation {
        /**
         * Static, so it is shared across tests and each test must set it before openMap. Null
         * makes the task succeed with a null result.
         */
        static Location last;

        @Implementation
        protected Task<Location> getLastLocation() {
            // Tasks.forResult gives a task that has already completed successfully, so the
            // screen's listeners get the location without any request being made.
            return Tasks.forResult(last);
        }
    }

    /** A stand-in for a Play services interface that records the calls made on it. */
    private Object recorder(Class<?> type) {
        // The handler stores the arguments under the method name, then picks a default return
        // value for the method's declared type.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            mapCalls.put(method.getName(), args);
            Class<?> result = method.getReturnType();
            // An interface return type gets another recorder, so objects obtained through a chain
            // of calls still log into the same mapCalls. boolean, int and float get false, 0 and
            // 0f; every other type gets null.
            return result.isInterface() ? recorder(result) : result == boolean.class ? (Object) false
                    : result == int.class ? (Object) 0 : result == float.class ? (Object) 0f : null;
        });
    }

    /** The callbacks the screen queued with getMapAsync, in the fragment's helper. */
    @SuppressWarnings("unchecked")
    private static List<OnMapReadyCallback> queued(SupportMapFragment fragment) throws Exception {
        // Scans each field of SupportMapFragment and, within each field's type, takes the first
        // field declared as List as the queue of OnMapReadyCallbacks.
        for (Field helper : SupportMapFragment.class.getDeclaredFields()) {
            helper.setAccessible(true);
            for (Field f : helper.getType().getDeclaredFields()) {
                if (f.getType() == List.class) {
                    f.setAccessible(true);
                    // Copied so that running the callbacks cannot change the list while openMap
                    // iterates it.
                    return new ArrayList<>((List<OnMapReadyCallback>) f.get(helper.get(fragment)));
                }
            }
        }
        throw new AssertionError("no queued callbacks");
    }

    private MapsActivity openMap() throws Exception {
        // Granted before the activity is built, so the permission is already in place when its
        // lifecycle runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        // Installed before the callbacks run, so camera updates built in onMapReady reach the
        // recorder. The second test relies on this when it checks for newLatLng.
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) recorder(ICameraUpdateFactoryDelegate.class));
        GoogleMap map = new GoogleMap((IGoogleMapDelegate) recorder(IGoogleMapDelegate.class));
        for (OnMapReadyCallback callback : queued((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map))) {
            callback.onMapReady(map);
        }
        // Runs whatever the callbacks posted to the main looper before the test inspects mapCalls
        // or toasts.
        shadowOf(Looper.getMainLooper()).idle();
        return maps;
    }

    @Test
    public void theDevicesLocationIsMarkedAndItsAddressToasted() throws Exception {
        FusedLocation.last = new Location("fused");
        FusedLocation.last.setLatitude(48.8584);
        FusedLocation.last.setLongitude(2.2945);

        MapsActivity maps = openMap();

        // The recorder kept addMarker's arguments, and the first one is the MarkerOptions the
        // screen built.
        MarkerOptions marker = (MarkerOptions) mapCalls.get("addMarker")[0];
        assertEquals("Current location", marker.getTitle());
        assertEquals(48.8584, marker.getPosition().latitude, 1e-6);
        assertEquals(2.2945, marker.getPosition().longitude, 1e-6);
        // The toast appears only after this click. Its text joins the address line, locality,
        // admin area, country and postal code in that order.
        maps.findViewById(R.id.btnMyLocation).performClick();
        assertEquals("Add : 5 Avenue Anatole France, City :Paris, State : Ile-de-France, Country : France, Pin : 75007",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoKnownLocationTheMapShowsTheDefaultPlaceWithoutAMarker() throws Exception {
        // With no last location the screen still moves the camera (newLatLng), but it adds no
        // marker.
        FusedLocation.last = null;

        openMap();

        assertFalse(mapCalls.containsKey("addMarker"));
        assertTrue(mapCalls.containsKey("newLatLng"));
    }
}
