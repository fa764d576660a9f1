package com.calrilin.maplocation;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.calrilin.R;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ToastUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * An activity that displays a Google map with a marker (pin) to indicate a particular location.
 */
public class MapsActivity extends AppCompatActivity
        implements OnMapReadyCallback {

    public static String TAG = MapsActivity.class.getSimpleName();
    /**
     * Matched in onRequestPermissionsResult; results that carry any other code are ignored.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

    /**
     * Camera target only when the location task fails or permission is refused. lat and lng are
     * never set from it, so getFullAddress does not use it.
     */
    private final LatLng mDefaultLocation = new LatLng(-33.8523341, 151.2106085);

    private com.google.android.gms.location.FusedLocationProviderClient mFusedLocationProviderClient;
    private Location mLastKnownLocation;
    /**
     * Null until onMapReady runs. enableMyLocationIfPermitted checks for this, but the other
     * callbacks assume it is set.
     */
    private GoogleMap mMap;
    private Toolbar toolbar;
    /**
     * Both start at 0.0 and change only when a location task returns a non-null fix. The marker
     * and getFullAddress read whatever values they hold.
     */
    private double lat, lng;

    /**
     * Zoom applied on load, in both My Location callbacks, and with the camera update after a
     * successful fix.
     */
    private float MIN_ZOOM_PREFERENCE = 15f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        initView();

        mFusedLocationProviderClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this);

        // Build the map.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

    }

    private void initView()
    {
        Button btnLocation = findViewById(R.id.btnMyLocation);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // setSupportActionBar must run before this. Both requireNonNull calls throw if no action
        // bar has been set.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setTitle("");

        btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFullAddress();
            }
        });
    }

    private GoogleMap.OnMyLocationButtonClickListener onMyLocationButtonClickListener
            = new GoogleMap.OnMyLocationButtonClickListener() {
        @Override
        public boolean onMyLocationButtonClick() {
            mMap.setMinZoomPreference(MIN_ZOOM_PREFERENCE);
            // Returning false lets the map's own My Location button handling still run after this
            // zoom.
            return false;
        }
    };

    private GoogleMap.OnMyLocationClickListener onMyLocationClickListener
            = new GoogleMap.OnMyLocationClickListener() {
        @Override
        public void onMyLocationClick(@NonNull Location location) {
            mMap.setMinZoomPreference(MIN_ZOOM_PREFERENCE);
        }

    };

    /**
     * Manipulates the map when it's available.
     * The API invokes this callback when the map is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.setOnMyLocationButtonClickListener(onMyLocationButtonClickListener);
        mMap.setOnMyLocationClickListener(onMyLocationClickListener);

        // Prompt the user for permission.
        enableMyLocationIfPermitted();

        // Turn on the My Location layer and the related control on the map.
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);

        // getDeviceLocation runs here even without permission. A SecurityException from the
        // request is caught and only logged.
        mMap.setMinZoomPreference(MIN_ZOOM_PREFERENCE);
        // Get the current location of the device and set the position of the map.
        getDeviceLocation();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Gets the current location of the device, and positions the map's camera.
     */
    private void getDeviceLocation() {
        /*
         * Get the best and most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */
        try {
            Task<Location> locationResult = mFusedLocationProviderClient.getLastLocation();
            locationResult.addOnCompleteListener(this, new com.google.android.gms.tasks.OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    // Success with a null location, as on a device with no fix yet, is handled
                    // like a failure below.
                    if (task.isSuccessful() && task.getResult() != null) {
                        // Set the map's camera position to the current location of the device.
                        mLastKnownLocation = task.getResult();
                        if (mLastKnownLocation != null) {
                            lat = mLastKnownLocation.getLatitude();
                            lng = mLastKnownLocation.getLongitude();
                        }
                        mMap.getUiSettings().setMyLocationButtonEnabled(true);
                        addMarkerOnCurrentLocation("Current location");
                        mMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng),
                                MIN_ZOOM_PREFERENCE));

                    } else {
                        // Failure or no location only moves the camera to mDefaultLocation. No
                        // marker is added, and lat and lng keep their values.
                        LogManager.d(TAG, "Current location is null. Using defaults.");
                        LogManager.e(TAG, "Exception: %s" + task.getException());
                        showDefaultLocation();
                        mMap.getUiSettings().setMyLocationButtonEnabled(true);
                    }

                }
            });
        } catch (SecurityException e) {
            LogManager.e("Exception: %s", e.getMessage());
        }
    }

    private void showDefaultLocation()
    {
        Toast.makeText(this,
                "Location permission not granted, " +
                        "showing default location",
                Toast.LENGTH_SHORT).show();
        mMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(mDefaultLocation));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    enableMyLocationIfPermitted();
                } else {
                    showDefaultLocation();
                }
            }
        }

    }

    /**
     * Without permission this only requests it and returns, and the answer arrives in
     * onRequestPermissionsResult. With permission it enables the layer and fetches the location,
     * but only once mMap is set.
     */
    private void enableMyLocationIfPermitted() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]
                    {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        } else if (mMap != null) {
            // Access to the location has been granted to the app.
            mMap.setMyLocationEnabled(true);
            getDeviceLocation();
        }
    }

    private void addMarkerOnCurrentLocation(String title) {
        // Add a marker at the current location and move the camera
        LatLng currentLocation = new LatLng(lat, lng);

        // Nothing here removes earlier markers, so each successful fix adds another one.
        mMap.addMarker(new MarkerOptions()
                .position(currentLocation)
                .title(title));

        mMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(currentLocation));
    }

    private void getFullAddress() {
        Geocoder geocoder;
        List<Address> addresses = null;
        geocoder = new Geocoder(this, Locale.getDefault());

        try {
            // Asks for at most one result, so only index 0 is read below. It uses lat and lng as
            // last set, which are 0.0 before any fix.
            addresses = geocoder.getFromLocation(lat, lng, 1);
        } catch (IOException e) {
            LogManager.printStackTrace(e);
        }


        // addresses is null after an IOException and may be empty from the geocoder. In either
        // case no toast is shown.
        if(addresses != null && !addresses.isEmpty()) {

            String address = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName();

            ToastUtils.longToast(this, "Add : " + address + ", City :" + city + ", State : " + state
                    + ", Country : " + country + ", Pin : " + postalCode);
        }

    }
}
