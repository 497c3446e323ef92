/*
 * Fetches the running Activity without a compile-time link to the activities package, going
 * through a reflected static call. The looked-up Method sits in a public static field shared by
 * all callers.
 */
package com.valtavik.utils;

import android.app.Activity;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ActivityProvider {

    public static Method currentMethod;

    // Resolves MainActivity.current() by reflection and caches the method.
    public static Activity current() {

        try {
            if (currentMethod == null) {
                currentMethod = Class.forName("com.valtavik.activities.MainActivity").getMethod("current");
            }
            return (Activity) currentMethod.invoke(null);
        } catch (InvocationTargetException | NoSuchMethodException | IllegalAccessException | ClassNotFoundException e) {
            // Every reflection failure listed here is logged under the Unity tag and turned into a
            // null result, so callers must handle null.
            e.printStackTrace();
            Log.e("Unity", "[ActivityProvider] Can't get activity: " + e);
            return null;
        }
    }
}
