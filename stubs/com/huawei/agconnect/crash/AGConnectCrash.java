// Stands in for com.huawei.agconnect.crash.AGConnectCrash of Huawei AppGallery Connect Crash (HMS,
// not served): the members the app's HuaweiCrashCollector calls. No crash service here: the values
// are kept in memory and log lines go to the Android log.
package com.huawei.agconnect.crash;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AGConnectCrash {
    private static final String TAG = "AGConnectCrash";
    private static final AGConnectCrash INSTANCE = new AGConnectCrash();

    private final Map<String, Object> customKeys = new LinkedHashMap<>();
    private volatile boolean collectionEnabled;
    private volatile String userId;

    private AGConnectCrash() {
    }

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

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void setCustomKey(String key, boolean value) {
        customKeys.put(key, value);
    }

    public synchronized void setCustomKey(String key, int value) {
        customKeys.put(key, value);
    }
}
