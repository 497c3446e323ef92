// Stand-in for Fabric Crashlytics Core (com.crashlytics.sdk.android:crashlytics-core, served only
// from Fabric's retired repository, not Maven Central): the members the app's collector calls.
// There is no Crashlytics backend here, so reports and keys go to the Android log.
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {
    private static final String TAG = "CrashlyticsCore";
    private static final CrashlyticsCore INSTANCE = new CrashlyticsCore();

    public static CrashlyticsCore getInstance() {
        return INSTANCE;
    }

    public void logException(Throwable throwable) {
        Log.e(TAG, "logException", throwable);
    }

    public void setUserIdentifier(String identifier) {
        Log.i(TAG, "user " + identifier);
    }

    public void setInt(String key, int value) {
        Log.i(TAG, key + "=" + value);
    }

    public void setBool(String key, boolean value) {
        Log.i(TAG, key + "=" + value);
    }

    public void setString(String key, String value) {
        Log.i(TAG, key + "=" + value);
    }
}
