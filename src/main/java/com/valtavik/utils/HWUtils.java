package com.valtavik.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Device and host helpers of the casino plugin: messages to objects of the Unity scene, whether
 * the app is in front, and system build properties.
 */
public final class HWUtils {

    private HWUtils() {
    }

    public static boolean UnitySendMessage(String gameObject, String method) {
        return UnitySendMessage(gameObject, method, "");
    }

    /**
     * Sends a message to a Unity object; false when the player is not there to take it (no
     * activity runs it, or its native side is not loaded).
     */
    public static boolean UnitySendMessage(String gameObject, String method, String parameter) {
        // Without a current activity the player is not running, so the message would reach no one;
        // false is returned before any native call.
        if (UnityPlayer.currentActivity == null) {
            Log.e("UnitySendMessage " + gameObject + "." + method + ": no player");
            return false;
        }
        try {
            // A null parameter is sent as the empty string.
            UnityPlayer.UnitySendMessage(gameObject, method, parameter == null ? "" : parameter);
            return true;
        } catch (UnsatisfiedLinkError | RuntimeException e) {
            Log.e("UnitySendMessage " + gameObject + "." + method + " failed: " + e);
            return false;
        }
    }

    /** True when a process of this package is running in the foreground. */
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null)
            return false;
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null)
            return false;
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // The process name must equal the package name, so only the main process counts; a
            // process named "package:suffix" does not.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && packageName.equals(process.processName))
                return true;
        }
        return false;
    }

    /** A system build property (android.os.SystemProperties), or null when it can't be read. */
    public static String getBuildProp(Context context, String name) {
        try {
            // SystemProperties is hidden from the SDK, so it is reached by reflection. Any
            // failure, including the class being absent, gives null.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            return (String) get.invoke(null, name);
        } catch (Exception e) {
            Log.e("getBuildProp " + name + ": " + e);
            return null;
        }
    }
}
