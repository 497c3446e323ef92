/*
 * Static device facts: a cached slow-device guess, and a fresh map of Build fields, processor
 * count and SDK level for reporting.
 */
package zennonia.utils;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class HardwareDetector {
    private static Boolean isSlow;

    public static boolean isSlowDevice() {
        if (isSlow == null) {
            // Computed once and then cached: a device with 2 or 3 available processors counts as
            // slow, and one with 4 or more does not.
            isSlow = Runtime.getRuntime().availableProcessors() < 4;
        }
        return isSlow;
    }

    public static Map<String, Object> getCommonInfo() {
        Map<String, Object> m = new HashMap<>();
        m.put("hw_id", Build.ID);
        m.put("hw_model", Build.MODEL);
        m.put("hw_brand", Build.BRAND);
        m.put("hw_board", Build.BOARD);
        m.put("hw_device", Build.DEVICE);
        m.put("hw_display", Build.DISPLAY);
        m.put("hw_product", Build.PRODUCT);
        m.put("hw_hardware", Build.HARDWARE);
        m.put("hw_manufacturer", Build.MANUFACTURER);
        m.put("hw_processors", Runtime.getRuntime().availableProcessors());
        m.put("os_version", Build.VERSION.SDK_INT);
        return m;
    }
}
