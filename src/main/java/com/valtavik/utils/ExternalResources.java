/*
 * Looks up a string resource by name in the app's own package, falling back to missing_lang when
 * getIdentifier returns 0 because nothing matched.
 */
package com.valtavik.utils;

import android.content.Context;
import android.content.res.Resources;

import com.valtavik.main.R;

public class ExternalResources {
    public static int getTextId(Context context, String str) {
        final Resources resources = context.getResources();
        final String packageName = context.getPackageName();
        int id = resources.getIdentifier(str, "string", packageName);
        return id != 0 ? id : R.string.missing_lang;
    }
}
