/*
 * Gives the CasinoContentProvider base one fixed content URI, made of the pokerist authority plus
 * a logintoken path, and one single-item MIME type.
 */
package com.valtavik.providers;

import android.content.ContentResolver;
import android.net.Uri;

import com.valtavik.utils.CasinoContentProvider;

public class Pokerist extends CasinoContentProvider {

    private final Uri URI = new Uri
            .Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority("com.valtavik.providers.pokerist")
            .appendPath("logintoken")
            .build();

    @Override
    protected Boolean isUri(Uri uri) {
        // Uri.equals compares full string forms, so any extra segment, slash or query fails.
        return uri.equals(URI);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.item/vnd.com.casino.providers.pokerist.logintoken";
    }
}
