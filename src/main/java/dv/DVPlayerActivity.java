/*
 * An activity that logs its creation and chooses the screen orientation from the device's
 * screen-size class each time the window mode is applied. It also overrides
 * setRequestedOrientation to ignore requests, so orientation changes only through the direct super
 * calls in applyWindowMode.
 */
package dv;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import core.activity.CorePlayerActivity;

public class DVPlayerActivity extends CorePlayerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("XXX", "DVPlayerActivity.onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void applyWindowMode() {
        // The base window setup runs first, so the orientation chosen below is applied last.
        super.applyWindowMode();
        // Force portrait orientation only on small and normal screens.
        // Larger screens leave the orientation unspecified.
        int layoutSize = getResources().getConfiguration().screenLayout & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK;
        if (layoutSize == android.content.res.Configuration.SCREENLAYOUT_SIZE_SMALL
                || layoutSize == android.content.res.Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            // This goes through super because this class's own override discards every request.
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * Any orientation request made through this class, including by other callers, is ignored.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
    }

}
