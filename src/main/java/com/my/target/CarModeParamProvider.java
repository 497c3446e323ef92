/*
 * Adds a car-mode flag to request parameters. collectParams puts "isc" = "1" only when the system
 * UiModeManager reports car mode, and otherwise returns an empty map.
 */
package com.my.target;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.my.target.common.MyTargetConfig;

import java.util.HashMap;
import java.util.Map;

class CarModeParamProvider extends ParamProvider {

    public static boolean isCarMode(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // A missing UI mode service counts as not in car mode.
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR;
    }

    public Map collectParams(@NonNull MyTargetConfig config, @NonNull Context context) {
        Map map = new HashMap<>();
        if (isCarMode(context)) {
            map.put("isc", "1");
        }
        return map;
    }

    public CarModeParamProvider() {
    }
}
