package com.valtavik.utils;

import android.content.Context;

/**
 * String values in the Unity player's preferences (the same file as UnityPlayerPrefs), so the
 * plugin and the Unity scene read one store.
 */
public final class PlayerPrefs {

    private PlayerPrefs() {
    }

    public static String getString(Context context, String key, String defaultValue) {
        return UnityPlayerPrefs.get(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes in the background; a read right after it still sees the new value from
        // memory.
        UnityPlayerPrefs.get(context).edit().putString(key, value).apply();
    }
}
