// Stand-in for Fabric Crashlytics (com.crashlytics.sdk.android:crashlytics, served only from
// Fabric's retired repository, not Maven Central): the static call the app makes, handed to the
// stand-in of CrashlyticsCore.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {
    public static void logException(Throwable throwable) {
        CrashlyticsCore.getInstance().logException(throwable);
    }
}
