/*
 * Looks up drawables and strings by resource name at run time, searching only the running app's
 * own package. Both getters return null instead of throwing when the name has no match.
 */
package com.valtavik.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InternalResources {

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, String name) {
        final int resId = getIdentifier(context, name, "drawable");
        // getIdentifier returns 0 when no resource of that name and type exists, so a name missing
        // from the drawables gives null here.
        if (resId == 0) {
            StringBuilder warningBuilder = new StringBuilder("Drawable '");
            warningBuilder.append(name);
            warningBuilder.append("' not found");
            return null;
        }
        return context.getResources().getDrawable(resId);
    }

    public static int getIdentifier(@NonNull Context context, String name, String type) {
        final Resources res = context.getResources();
        // The package comes from the context, so resources of other packages are not found by bare
        // name.
        return res.getIdentifier(name, type, context.getPackageName());
    }

    @Nullable
    public static String getString(@NonNull Context context, String name) {
        final int resId = getIdentifier(context, name, "string");
        // Same zero check as getDrawable: an unknown string name yields null.
        if (resId == 0) {
            StringBuilder warningBuilder = new StringBuilder("String '");
            warningBuilder.append(name);
            warningBuilder.append("' not found");
            return null;
        }
        return context.getString(resId);
    }
}
