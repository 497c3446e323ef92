/*
 * Keeps one login record (token, type, save time and a magic string) in private shared preferences
 * and serves it read-only through a content provider. fillInfo writes the record and stamps the
 * date with the current time. query returns that record as a one-row cursor, or as an empty cursor
 * when no token has been saved. Subclasses decide which URIs are answered through isUri and supply
 * getType.
 */
package com.valtavik.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

abstract public class CasinoContentProvider extends ContentProvider {
    private static final String PREFS_FILE_NAME = "casino.logintoken";
    private static final String PREF_TOKEN = "token";
    private static final String PREF_TYPE = "type";
    private static final String PREF_DATE = "date";
    private static final String PREF_MAGIC = "magic";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A URI the subclass rejects, or a provider without a context, gets null rather than an
        // empty cursor, so null means no answer, not no record.
        if (!isUri(uri) || getContext() == null) {
            return null;
        }

        final SharedPreferences prefs = getContext().getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        final MatrixCursor cursor = new MatrixCursor(new String[] {PREF_TOKEN, PREF_TYPE, PREF_DATE, PREF_MAGIC});
        // Only the token's presence decides whether a row is added; a missing type or magic comes
        // back as null and a missing date as 0.
        if (prefs.contains(PREF_TOKEN)) {
            cursor.addRow(new Object[] {
                    prefs.getString(PREF_TOKEN, null),
                    prefs.getString(PREF_TYPE, null),
                    prefs.getLong(PREF_DATE, 0),
                    prefs.getString(PREF_MAGIC, null)
            });
        }
        return cursor;
    }

    static public void fillInfo(Context context, String token, String type, String magic) {
        // Each call overwrites all four keys; passing a null token removes that key, after which
        // query returns an empty cursor.
        context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(PREF_TOKEN, token)
                .putString(PREF_TYPE, type)
                .putLong(PREF_DATE, System.currentTimeMillis())
                .putString(PREF_MAGIC, magic)
                .apply();
    }

    protected abstract Boolean isUri(Uri uri);

    @Override
    public abstract String getType(Uri uri);

    /**
     * Writes through the provider are ignored: delete and update report zero rows and insert
     * returns null, leaving fillInfo as the writer.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
