// Stands in for com.huawei.agconnect.crash.AGConnectCrash of Huawei AppGallery Connect (HMS, not
// served). Nothing is reported anywhere: the user id and custom keys are kept in memory and log
// lines go to the Android log while collection is enabled.
package com.huawei.agconnect.crash;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AGConnectCrash {

    private static final String TAG = "AGConnectCrash";
    private static final AGConnectCrash INSTANCE = new AGConnectCrash();

    private final Map<String, Object> customKeys = new ConcurrentHashMap<>();
    private volatile boolean collectionEnabled;
    private volatile String userId;

    public static AGConnectCrash getInstance() {
        return INSTANCE;
    }

    public void enableCrashCollection(boolean enable) {
        collectionEnabled = enable;
    }

    public void log(int level, String message) {
        if (collectionEnabled) {
            Log.println(level, TAG, message);
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCustomKey(String key, int value) {
        customKeys.put(key, value);
    }

    public void setCustomKey(String key, boolean value) {
        customKeys.put(key, value);
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }
}
