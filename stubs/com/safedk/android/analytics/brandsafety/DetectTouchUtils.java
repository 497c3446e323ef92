// Stand-in for com.safedk.android.analytics.brandsafety.DetectTouchUtils of the SafeDK SDK (not
// served): the ad views report their touches to it. No brand-safety tracking runs here; a touch is
// only logged.
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.view.View;

import com.safedk.android.utils.Logger;

public class DetectTouchUtils {
    public static void viewOnTouch(String sdkPackage, View view, MotionEvent event) {
        Logger.d("touch on " + view.getClass().getName() + " for " + sdkPackage + ": " + event.getActionMasked());
    }
}
