/*
 * Adapts a raw Consumer callback to AndroidLocationService's static notifier, passing along the
 * service and the LocationManager fixed at construction.
 */
package core.services;

import android.location.Location;
import android.location.LocationManager;

import java.util.function.Consumer;

/**
 * Forwards a Consumer result to AndroidLocationService together with its LocationManager. The
 * result is cast to Location, so any other type throws.
 */
public final class LocationResultConsumer implements Consumer {
    public final AndroidLocationService locationService;
    public final LocationManager locationManager;

    public LocationResultConsumer(final AndroidLocationService locationService,
                              final LocationManager locationManager) {
        this.locationService = locationService;
        this.locationManager = locationManager;
    }

    @Override
    public void accept(final Object result) {
        // Casting null succeeds, so a null result reaches notifyLocationResult as a null Location.
        AndroidLocationService.notifyLocationResult(locationService, locationManager, (Location) result);
    }
}
