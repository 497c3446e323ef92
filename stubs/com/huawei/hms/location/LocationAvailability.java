// Stands in for com.huawei.hms.location.LocationAvailability of HMS Location Kit (not served):
// whether locations can be had at the moment.
package com.huawei.hms.location;

public class LocationAvailability {
    private final boolean locationAvailable;

    public LocationAvailability(boolean locationAvailable) {
        this.locationAvailable = locationAvailable;
    }

    public boolean isLocationAvailable() {
        return locationAvailable;
    }
}
