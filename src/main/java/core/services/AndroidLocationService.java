/*
 * Provides a one-shot device location to native code, plus location permission requests and
 * status. On Android 12 (S) and newer, RequestLocation calls getCurrentLocation on the fused
 * provider and falls back to the last known fused fix when no current fix arrives. Older versions
 * request a single coarse update with this object as the listener. Results from both paths end in
 * onLocationUpdated, which sends a LocationModel through OnRequestLocationCompleted.
 */
package core.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import core.AndroidNativeObject;
import core.Platform;

import java.util.List;

public class AndroidLocationService extends AndroidNativeObject implements LocationListener {

    /**
     * isSuccess says whether lat and lon hold a real fix; on failure both are 500, which lies
     * outside the valid latitude and longitude ranges.
     */
    public static class LocationModel {
        public final boolean isSuccess;
        public final double lat;
        public final double lon;

        private LocationModel(boolean isSuccess, double lat, double lon) {
            this.isSuccess = isSuccess;
            this.lat = lat;
            this.lon = lon;
        }
    }

    public AndroidLocationService(int jniId) {
        super(jniId);
    }

    @SuppressWarnings("unused")
    public boolean
    IsSupported() {
        return Platform.activity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION);
    }

    /**
     * A missing location service counts as disabled.
     */
    public static boolean isEnabled() {
        LocationManager lm = (LocationManager) Platform.getSystemServiceOf(Context.LOCATION_SERVICE);
        return lm != null && lm.isLocationEnabled();
    }

    @SuppressWarnings("unused")
    public void RequestAccess() {
        // The grant result is forwarded to native code as OnRequestAccessCompleted.
        Platform.permissions().requestLocation(success -> sendAccessResult(success));
    }

    @SuppressWarnings("unused")
    public int AuthStatus() {
        return Platform.permissions().getLocationStatus().getCode();
    }

    @SuppressWarnings("unused")
    @SuppressLint("MissingPermission")
    public void RequestLocation() {
        LocationManager locationManager =
            (LocationManager) Platform.activity().getSystemService(Context.LOCATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The callback runs on the main executor; a null location triggers the last-known
            // fallback in handleLocationResult.
            locationManager.getCurrentLocation(LocationManager.FUSED_PROVIDER, null, Platform.activity().getMainExecutor(),
                bestLocation -> handleLocationResult(locationManager, bestLocation));
        } else {
            // Coarse accuracy with no cost allowed lets the platform choose a provider; the single
            // update arrives in onLocationChanged on the main looper.
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setCostAllowed(false);
            locationManager.requestSingleUpdate(criteria, this, Platform.activity().getMainLooper());
        }
    }

    private void sendAccessResult(boolean success) {
        call("OnRequestAccessCompleted", success);
    }

    /**
     * Batched deliveries are reported one at a time, so native code receives one result per
     * location.
     */
    @Override
    public void onLocationChanged(@NonNull List<Location> locations) {
        for (final Location location : locations) {
            onLocationChanged(location);
        }
    }
    @Override
    public void onLocationChanged(Location location) {
        // Updates from the single-update request always report success with the delivered
        // coordinates.
        onLocationUpdated(true, location.getLatitude(), location.getLongitude());
    }

    @SuppressLint("MissingPermission")
    // Static bridge used by LocationResultConsumer to deliver a current-location result.
    public static void notifyLocationResult(AndroidLocationService service, LocationManager locationManager, Location location) {
        service.handleLocationResult(locationManager, location);
    }

    private void handleLocationResult(LocationManager locationManager, Location newlyLoadedLocation) {
        {
            Location lastKnownLocation = newlyLoadedLocation;
            // For example, if getCurrentLocation yields null, a cached fused fix is used instead;
            // only when that is also null does a failure with 500, 500 go out.
            if (lastKnownLocation == null) {
                lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.FUSED_PROVIDER);
            }

            if (lastKnownLocation != null)
                onLocationUpdated(true, lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
            else
                onLocationUpdated(false, 500, 500);
        }
    }

    /**
     * Each call sends one result to native code, on whichever thread delivered the location.
     */
    private void onLocationUpdated(boolean isSuccess, double lat, double lon) {
        call("OnRequestLocationCompleted", new LocationModel(isSuccess, lat, lon));
    }

    /**
     * The remaining LocationListener callbacks are left empty because a single request needs none
     * of them.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) { /* empty */}
    @Override
    public void onProviderEnabled(@NonNull String s) { /* empty */ }
    @Override
    public void onProviderDisabled(@NonNull String s) { /* empty */ }
    @Override
    public void onFlushComplete(int requestCode) {}
}
