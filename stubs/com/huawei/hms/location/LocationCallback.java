// Stands in for com.huawei.hms.location.LocationCallback of HMS Location Kit (not served): receives
// location updates and availability changes.
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
