package com.prirovel.mobile.verification;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import androidx.core.content.PermissionChecker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a convenience class that makes it easier to verify permissions are granted.
 */
public class PermissionUtil {
    private static final String LOG_TAG = PermissionUtil.class.getSimpleName();
    /**
     * Each array is the complete set checked for one flow; the "WithStorage" variants add
     * WRITE_EXTERNAL_STORAGE for log upload.
     */
    private static final String[] autoSmsPermissions = new String[]{
            Manifest.permission.RECEIVE_SMS};
    private static final String[] autoVoicePermissions = new String[]{
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE};
    private static final String[] autoSmsWithStoragePermissions = new String[]{
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] autoVoiceWithStoragePermissions = new String[]{
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Union of the auto SMS and auto voice sets, so one check covers either flow.
     */
    private static final String[] standardPermissions = new String[]{
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECEIVE_SMS};
    private static final String[] allPermissions = new String[]{
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Convenience method for determining if all permissions in a list of permissions have been granted.
     *
     * @param context     For requesting permissions.
     * @param permissions The list of permissions to verify.
     * @return A list of permissions that have not been granted.
     */
    private static String[] filterMissingPermissions(Context context, String[] permissions) {
        List<String> missingPermissions = new ArrayList<String>();

        for (String permission : permissions) {
            if (!isPermissionEnabled(context, permission)) {
                missingPermissions.add(permission);
            }
        }

        return missingPermissions.toArray(new String[missingPermissions.size()]);
    }

    /**
     * Used for getting a list of missing permissions for the Auto SMS verification.
     *
     * @param context For requesting permissions
     * @return A list of permissions required for running auto SMS.
     */
    public static String[] getMissingAutoSmsPermissions(Context context) {
        return filterMissingPermissions(context, autoSmsPermissions);
    }

    /**
     * Similar in functionality as {@link #getMissingAutoSmsPermissions(Context)}
     * but allows you to choose whether you
     * want to request for WRITE_EXTERNAL_STORAGE as well.
     *
     * @param context   For requesting permissions
     * @param uploadLog For including WRITE_EXTERNAL_STORAGE
     * @return A list of permissions required for running auto SMS.
     */
    public static String[] getMissingAutoSmsPermissions(Context context, boolean uploadLog) {
        return uploadLog ? filterMissingPermissions(context, autoSmsWithStoragePermissions) : filterMissingPermissions(context, autoSmsPermissions);
    }

    /**
     * @param context For requesting permissions
     * @return Whether all permissions required for running auto SMS are granted.
     */
    public static boolean hasAutoSmsPermissions(Context context) {
        // Checks only the base set, never the storage permission.
        return getMissingAutoSmsPermissions(context).length == 0;
    }

    /**
     * @param context For requesting permissions
     * @return Whether a recent enough Google Play services is installed and available.
     */
    public static boolean hasSmsRetrieverRequirements(Context context) {
        final PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo("com.google.android.gms", PackageManager.GET_META_DATA);

            // Needs 10.2.0 minimum
            if (info.versionCode > 10200000) {
                GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context);
               return resultCode == ConnectionResult.SUCCESS;
            }
        } catch (PackageManager.NameNotFoundException e) {
            //Play services is unavailable
        }
        catch (Exception| NoClassDefFoundError e){
            //something happened with Google api
        }
        return false;
    }

    /**
     * @param context For requesting permissions
     * @return A list of permissions required for running auto Voice.
     */
    public static String[] getMissingAutoVoicePermissions(Context context) {
        return filterMissingPermissions(context, autoVoicePermissions);
    }

    /**
     * Similar in functionality as {@link #getMissingAutoVoicePermissions(Context)}
     * but allows you to choose whether you
     * want to request for WRITE_EXTERNAL_STORAGE as well.
     *
     * @param context   For requesting permissions
     * @param uploadLog For including WRITE_EXTERNAL_STORAGE
     * @return A list of permissions required for running auto Voice.
     */
    public static String[] getMissingAutoVoicePermissions(Context context, boolean uploadLog) {
        return uploadLog ? filterMissingPermissions(context, autoVoiceWithStoragePermissions) : filterMissingPermissions(context, autoVoicePermissions);
    }

    /**
     * @param context For requesting permissions
     * @return Whether all permissions required for running auto Voice are granted.
     */
    public static boolean hasAutoVoicePermissions(Context context) {
        // Checks CALL_PHONE and READ_PHONE_STATE; AutoVoiceVerification uses this to decide
        // whether it may run.
        return getMissingAutoVoicePermissions(context).length == 0;
    }

    /**
     * Used for getting a list of missing permissions for the main process. This uses enough
     * permissions so that either verification flow can be used.
     *
     * @param context For requesting permissions.
     * @return A list of the permissions required for everything to run.
     */
    public static String[] getMissingPermissions(Context context) {
        // Leaves out WRITE_EXTERNAL_STORAGE.
        return getMissingPermissions(context, false);
    }

    /**
     * Used for getting a list of missing permissions for the main process. This uses enough
     * permissions so that either verification flow can be used. This also
     * allows you to choose whether you want to request for WRITE_EXTERNAL_STORAGE as well.
     *
     * @param context   For requesting permissions.
     * @param uploadLog For including WRITE_EXTERNAL_STORAGE
     * @return A list of the permissions required for everything to run.
     */
    public static String[] getMissingPermissions(Context context, boolean uploadLog) {
        return uploadLog ? filterMissingPermissions(context, allPermissions) : filterMissingPermissions(context, standardPermissions);
    }

    /**
     * Checks whether WRITE_EXTERNAL_STORAGE is granted for debug logging.
     *
     * @param context For requesting permissions.
     * @return Whether the write permission is granted.
     */
    public static boolean hasDebugLoggingPermissions(Context context) {
        return isPermissionEnabled(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Package-private; used inside the library before reading phone state.
     */
    static boolean hasReadPhoneStatePermission(Context context) {
        return isPermissionEnabled(context, Manifest.permission.READ_PHONE_STATE);
    }

    private PermissionUtil() {
        // Empty constructor to prevent instantiation
    }

    /**
     * Check if a given permission has already been accepted.
     *
     * @param context    For requesting permissions.
     * @param permission String representing one of the permissions.
     * @return Whether the permission is granted or not.
     */
    public static boolean isPermissionEnabled(Context context, String permission) {
        // PermissionChecker also takes app-op denial into account, not just the manifest grant.
        return PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
