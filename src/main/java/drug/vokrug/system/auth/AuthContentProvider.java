/*
 * Serves the last saved sign-in credentials to other apps through query, but only when the calling
 * app's package signatures match this app's, compared one by one on their bytes. query runs the
 * signature check first, which throws SecurityException on any mismatch or unknown package. It
 * then reads AuthStorage and returns either an empty cursor or a one-row, one-column cursor
 * holding the credentials' JSON. Insert, update, delete and getType do nothing.
 */
package drug.vokrug.system.auth;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;

import drug.vokrug.system.db.EmptyCursor;

import java.util.Arrays;

/**
 * Контент провайдер, предоставляющий реквизиты для авторизации - пароль и логин пользователя
 * Работает только если запрос выполнен с приложения с совпадающими сигнатурами
 */
public class AuthContentProvider extends ContentProvider {

    /**
     * Sole column of the query result; callers read the serialized credentials JSON from it by
     * this name.
     */
    public static final String AUTH_COLUMN_NAME = "AUTH_COLUMN_NAME";

    private void checkAuthorised() {
        Context context = getContext();
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo myPackageInfo = manager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Binder.getCallingUid gives the uid of the process making this IPC call, so the check
            // runs against the caller's package rather than this app's.
            PackageInfo packageInfo = manager.getPackageInfo(manager.getNameForUid(Binder.getCallingUid()),
                    PackageManager.GET_SIGNATURES);
            Signature[] paramNames = packageInfo.signatures;
            Signature[] myParamNames = myPackageInfo.signatures;
            // Both arrays must exist and have the same length; fail throws, so the loop below
            // never runs after a mismatch.
            if (paramNames == null || myParamNames == null || paramNames.length != myParamNames.length) {
                fail("different signatures count");
            }
            int len = paramNames.length;
            for (int i = 0; i < len; i++) {
                String name = paramNames[i].toCharsString();
                String myName = myParamNames[i].toCharsString();
                // Signatures are compared pairwise by position on their raw bytes, so the same set
                // in a different order also fails.
                if (!Arrays.equals(paramNames[i].toByteArray(), myParamNames[i].toByteArray())) {
                    fail("" + i + " differ ");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A package unknown to PackageManager, whether the caller's or this one, counts as
            // unauthorised.
            fail("name not found");
        }
    }

    /**
     * Every failure becomes a SecurityException, which ends query before any credentials are read.
     */
    private void fail(String errorDetails) {
        throw new SecurityException(errorDetails);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        checkAuthorised();
        // A new AuthStorage over the application context is built on each query rather than kept
        // in a field.
        AuthStorage storage = new AuthStorage(getContext().getApplicationContext());
        AuthCredentials auth = storage.getLastAuth();
        // With nothing saved, the caller gets an empty cursor rather than null.
        if(auth == null) return new EmptyCursor();
        MatrixCursor cursor = new MatrixCursor(new String[]{AUTH_COLUMN_NAME});
        MatrixCursor.RowBuilder builder = cursor.newRow();
        // The value is serialize() as text, holding the numeric type and the cmdParams array.
        builder.add(AUTH_COLUMN_NAME, auth.serialize().toString());
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Writes are ignored: insert returns null and delete and update report zero rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
