// Stands in for com.huawei.hms.support.sms.ReadSmsManager of Huawei Mobile Services (HMS, not
// served): starts the SMS retriever. Without HMS core the start fails at once.
package com.huawei.hms.support.sms;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.common.ApiException;

public final class ReadSmsManager {
    private ReadSmsManager() {
    }

    public static Task<Void> start(Context context) {
        return new Task<Void>() {
            @Override
            public boolean isSuccessful() {
                return false;
            }

            @Override
            public Void getResult() {
                return null;
            }

            @Override
            public Exception getException() {
                return new ApiException(ConnectionResult.SERVICE_MISSING, "HMS core is not available");
            }
        };
    }
}
