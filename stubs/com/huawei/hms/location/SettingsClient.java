// Stands in for com.huawei.hms.location.SettingsClient of HMS Location Kit (not served): checks the
// device's location settings. Without HMS core every check gives a failed task.
package com.huawei.hms.location;

import android.content.Context;

import com.huawei.hmf.tasks.MissingHmsTask;
import com.huawei.hmf.tasks.Task;

public class SettingsClient {
    public SettingsClient(Context context) {
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return new MissingHmsTask<>();
    }
}
