/*
 * Static helpers that give engine-side code access to the running CorePlayerActivity: threading,
 * background state and observers, permissions, media, package and manifest data, unit conversion,
 * activity launches and file URIs. Most helpers dereference CorePlayerActivity.Instance through
 * activity(), so it must be set before they are used; inBackground tolerates a null instance. The
 * permissions and media helpers are created on first request and then reused. Activity launches
 * pass through the safedk_ wrappers, which log the call and silently skip a null intent.
 */
package core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.FileProvider;

import com.safedk.android.utils.Logger;

import core.activity.CorePlayerActivity;
import core.activity.IBackgroundObserver;
import core.activity.IPermissionsObserver;
import core.activityResultFragment.ActivityResultFragment;
import core.activityResultFragment.Contract;
import core.services.AndroidLocationService;
import core.services.media.AndroidMedia;
import core.services.permissions.AndroidPermissions;

import java.io.File;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Platform {
    private static final String TAG = "Platform";

    @Nullable
    static private AndroidPermissions permissions = null;

    @Nullable
    static private AndroidMedia media = null;

    /**
     * Returns the activity itself as the Context, so it depends on a live instance just as
     * activity() does.
     */
    static public Context context() {
        return activity();
    }

    static public CorePlayerActivity activity() {
        return CorePlayerActivity.Instance;
    }

    static public Looper getMainLooper() {
        return activity().getMainLooper();
    }

    static public void runOnUI(@NotNull Runnable action) {
        CorePlayerActivity.Instance.runOnUiThread(action);
    }

    public static boolean isOnMain() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    static public void addBackgroundObserver(@NotNull IBackgroundObserver observer) {
        activity().addBackgroundObserver(observer);
    }

    static public void removeBackgroundObserver(@NotNull IBackgroundObserver observer) {
        activity().removeBackgroundObserver(observer);
    }

    /**
     * A missing activity counts as background, so without a live activity callers see the app as
     * not in the foreground.
     */
    static public boolean inBackground() {
        CorePlayerActivity activity = CorePlayerActivity.Instance;
        return activity == null || activity.inBackground;
    }

    static public void wakeUp() {
        activity().wakeUp();
    }

    /**
     * Only "location" is actually checked; any other name logs a warning and reports enabled, so
     * an unknown or misspelled service name never blocks a caller.
     */
    static public boolean isServiceEnabled(@NotNull String name) {
        if (Objects.equals(name, "location")) {
            return AndroidLocationService.isEnabled();
        }
        Log.w(TAG, "Service " + name + " is not found");

        return true;
    }

    /**
     * Created on the first call and reused afterwards; media() follows the same pattern.
     */
    static public AndroidPermissions permissions() {
        if (permissions == null) {
            permissions = new AndroidPermissions();
        }

        return permissions;
    }

    static public void addPermissionsObserver(@NotNull IPermissionsObserver observer) {
        activity().addPermissionsObserver(observer);
    }

    static public AndroidMedia media() {
        if (media == null) {
            media = new AndroidMedia();
        }

        return media;
    }

    static public PackageInfo getPackageInfo(@NotNull String packageName) throws PackageManager.NameNotFoundException {
        PackageManager pm = activity().getPackageManager();
        // API 33 and later take the PackageInfoFlags overload; older versions use the int-flags
        // form, both with no extra flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0));
        } else {
            return pm.getPackageInfo(packageName, 0);
        }
    }

    static public PackageInfo getPermissions() throws PackageManager.NameNotFoundException {
        Context context = activity();
        // GET_PERMISSIONS makes the returned info include the permissions declared by this app's
        // own package.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
    }

    static public void requestPermissions(String[] permissions, final int requestCode) {
        activity().requestPermissions(permissions, requestCode);
    }

    static public int dpToPx(int dp) {
        return dpToPx(dp, true);
    }

    /**
     * Multiplies by display density, then floors or ceils. For example, with density 2.625, 10 dp
     * is 26.25, giving 26 when rounding down and 27 otherwise; the one-argument form rounds down.
     */
    static public int dpToPx (int dp, boolean roundDown) {
        return (int) (roundDown ? Math.floor(dp * activity().getResources().getDisplayMetrics().density) : Math.ceil(dp * activity().getResources().getDisplayMetrics().density));
    }

    /**
     * Despite the parameter name, the value is treated as pixels and divided by density, e.g. 27
     * at density 2.625 gives about 10.29.
     */
    static public float pxToDp (int dp) {
        return (float)dp / activity().getResources().getDisplayMetrics().density;
    }

    static public void runAfterNFrames(int n, @NotNull Runnable action) {
        activity().runAfterNFrames(n, action);
    }

    static public void runAfter(@NotNull Runnable action, long delayMillis) {
        // A new Handler on the main looper is made each time, so the action runs on the UI thread
        // after at least delayMillis, whichever thread calls this.
        new Handler(getMainLooper()).postDelayed(action, delayMillis);
    }

    @NotNull
    static public String getValueFromManifest(@NotNull String key) {
        return getValueFromManifest(activity(), key);
    }

    @NotNull
    static public String getValueFromManifest(@NotNull Context context, @NotNull String key) {
        // Starts empty so a lookup that throws still yields an empty string rather than null.
        String value = "";
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data; the resulting exception is
            // caught below and the result is empty.
            Bundle aBundle = ai.metaData;
            value = aBundle.getString(key);
            // Removes only the first "::str::" occurrence, e.g. "::str::abc" becomes "abc". A
            // missing key, or a value stored as a non-string type, makes getString return null,
            // which ends as an empty string.
            if (value != null) value = value.replaceFirst("::str::", "");
        }
        catch (Exception e) {
            Log.w(TAG, "Failed to get value for \"" + key + "\". Error: " + e.getMessage());
        }
        return value != null ? value : "";
    }

    @Deprecated
    static public void startActivityForResult(@NotNull Intent intent, final int requestCode) {
        safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(activity(), intent, requestCode);
    }

    /**
     * Result delivery is left to ActivityResultFragment, which receives the contract, the input
     * and the callback.
     */
    static public <I, O> void startActivityForResult(@NotNull Contract<I, O> contract, I input, @NotNull ActivityResultCallback<O> callback) {
        ActivityResultFragment.create(activity(), contract, input, callback);
    }

    static public void startActivity(@NotNull Intent intent) {
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity(), intent);
    }

    static public void openAppSettings() {
        // Opens the system details screen for this app, addressed by a package: URI built from its
        // own package name. The intent passes through two safedk_ wrappers via startActivity, so
        // the launch is logged twice.
        safedk_Platform_startActivity_f5a47cd24c5ffa285e32cf00ae0cb343(
            new Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity().getPackageName())
            )
        );
    }

    @NotNull
    static public Uri getUriForFile(@NotNull File file) {
        // The authority is the package name plus ".fileprovider" and has to match a FileProvider
        // declared in the manifest, otherwise FileProvider throws IllegalArgumentException.
        return FileProvider.getUriForFile(activity(), activity().getPackageName() + ".fileprovider", file);
    }

    @Nullable
    static public Object getSystemService(@NotNull String name) {
        return context().getSystemService(name);
    }

    @Nullable
    static public <T> T getSystemServiceOf(@NotNull String name) {
        // Unchecked cast: a wrong T is not caught here and shows up as a ClassCastException where
        // the caller uses the result.
        return (T) context().getSystemService(name);
    }

    @Nullable
    static public Boolean checkFileAccess(@NotNull Uri uri) {
        final ContentResolver resolver = activity().getContentResolver();
        // try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);

                long size = 0;
                // A provider without a SIZE column leaves size at 0, which reports no access.
                if (sizeIndex != -1) size = cursor.getLong(sizeIndex);

                // Only a positive size counts as accessible, so an empty file also yields false.
                return size > 0;
            }
        }
        catch (Exception ignored) {
            // Any failure while querying or reading the cursor is reported as false instead of
            // being thrown.
            return false;
        }

        // Reached when the cursor is null or has no rows.
        return false;
    }

    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped after logging instead of reaching the platform call; the other
        // two wrappers use the same guard.
        if (intent == null)
            return;

        context.startActivity(intent);
    }

    public static void safedk_Platform_startActivity_f5a47cd24c5ffa285e32cf00ae0cb343(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcore/Platform;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;

        Platform.startActivity(intent);
    }

    public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null)
            return;

        // The caller's request code is passed through unchanged, so the result arrives through the
        // activity's own result handling rather than a Contract callback.
        activity.startActivityForResult(intent, requestCode);
    }
}
