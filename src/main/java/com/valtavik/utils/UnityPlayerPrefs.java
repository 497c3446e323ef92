/*
 * Opens the app-private SharedPreferences file named from the package name plus a fixed suffix.
 */
package com.valtavik.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UnityPlayerPrefs
{
    public static SharedPreferences get(Context context)
    {
        return context.getSharedPreferences(context.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE);
    }
}
