// Stands in for com.huawei.hms.location.FusedLocationProviderClient of HMS Location Kit (not
// served): last location and location updates. Without HMS core every call gives a failed task and
// no callback is ever called.
package com.huawei.hms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.huawei.hmf.tasks.MissingHmsTask;
import com.huawei.hmf.tasks.Task;

public class FusedLocationProviderClient {
    public FusedLocationProviderClient(Context context) {
    }

    public Task<Location> getLastLocation() {
        return new MissingHmsTask<>();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return new MissingHmsTask<>();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return new MissingHmsTask<>();
    }
}
