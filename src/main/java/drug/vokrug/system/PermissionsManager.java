package drug.vokrug.system;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;

import drug.vokrug.L10n;
import drug.vokrug.stats.Statistics;
import drug.vokrug.uikit.dialog.ConfirmDialogVertical;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * Class helps to manage permission apply process
 */
public class PermissionsManager {

    /**
     * Each constant name is appended to statistics keys as "permission.<name>.<STATE>", so
     * renaming one changes the tracked key.
     */
    public enum State {
        ACCESS_GRANTED,
        ACCESS_DENIED,
        PERMANENT_BLOCK,
        NOT_BLOCKED,
        SHOW_REQUEST,
        SHOW_UNBLOCK_REQUEST,
        CANCEL_UNBLOCK
    }

    private ArrayList<String> permissions = new ArrayList<>();
    private Integer requestCode;
    private String captionL10nKey;
    private String textL10nKey;
    @Nullable
    private final Activity activity;
    private final Fragment fragment;
    private final Context context;

    /**
     * activity is null for managers built from a plain Context. Such a manager can only check
     * permissions: the setters below throw, so it cannot request permissions.
     */
    private PermissionsManager(Activity activity, Context context) {
        this.activity = activity;
        this.fragment = null;
        this.context = context;
    }

    private PermissionsManager(Fragment fragment) {
        this.fragment = fragment;
        this.activity = null;
        this.context = fragment.getContext();
    }

    public static PermissionsManager build(Context context, String permission) {
        return new PermissionsManager(null, context).addPermission(permission);
    }

    public static PermissionsManager build(Activity activity, String permission) {
        return new PermissionsManager(activity, activity).addPermission(permission);
    }

    public static PermissionsManager build(Fragment fragment, String permission) {
        return new PermissionsManager(fragment).addPermission(permission);
    }

    /**
     * Duplicates are ignored, so each permission is checked and requested once.
     */
    public PermissionsManager addPermission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    /**
     * Needs an Activity or Fragment. A Context-only manager throws IllegalStateException here.
     */
    public PermissionsManager setRequestCode(int requestCode) {
        checkActivityNotNull();
        this.requestCode = requestCode;
        return this;
    }

    public PermissionsManager setCaption(String captionL10nKey) {
        checkActivityNotNull();
        this.captionL10nKey = captionL10nKey;
        return this;
    }

    public PermissionsManager setText(String textL10nKey) {
        checkActivityNotNull();
        this.textL10nKey = textL10nKey;
        return this;
    }

    public boolean accessGranted() {
        for (String permission : permissions) {
            if (checkPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true only when every permission is already granted. Otherwise it asks the system for
     * the missing ones and returns false. The answer arrives later through the activity's or
     * fragment's result callback, matched by requestCode.
     */
    public boolean checkAndRequest() {
        ArrayList<String> permissionsToRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (checkPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }
        if (permissionsToRequest.isEmpty()) {
            return true;
        }

        // Missing permissions are tracked as NOT_BLOCKED before the request-code check, so they
        // are logged even if the call then throws.
        for (String permission : permissionsToRequest) {
            trackPermissionState(permission, State.NOT_BLOCKED);
        }

        // setRequestCode must be called before requesting.
        if (requestCode == null) {
            throw new IllegalStateException("Request code is needed to request permission");
        }
        String[] permissionsArray = new String[permissionsToRequest.size()];
        permissionsToRequest.toArray(permissionsArray);

        trackPermissionState(permissionsArray, State.SHOW_REQUEST);

        // A fragment requests for itself, so the result reaches the fragment's own callback rather
        // than the activity's.
        if (fragment != null) {
            fragment.requestPermissions(permissionsArray, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, permissionsArray, requestCode);
        }
        return false;
    }

    /**
     * Below API 23 permissions are granted at install, so every permission counts as granted
     * there.
     */
    private int checkPermission(String permission) {
        if (isNeedCheckPermission()) {
            return ActivityCompat.checkSelfPermission(context, permission);
        } else {
            return PackageManager.PERMISSION_GRANTED;
        }
    }

    public void checkPermanentBlockNotification(@NonNull FragmentActivity activity, String permission) {
        checkPermanentBlockNotification(activity, permission, null);
    }

    /**
     * The dialog appears only when shouldShowRequestPermissionRationale is false, which this code
     * treats as a permanent block. The caption and text keys must be set beforehand.
     */
    public void checkPermanentBlockNotification(@NonNull FragmentActivity activity, String permission, Runnable runnable) {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            trackPermissionState(permission, State.PERMANENT_BLOCK);
            new ConfirmDialogVertical().setCaption(L10n.localize(captionL10nKey))
                    .setText(Html.fromHtml(L10n.localize(textL10nKey)).toString())
                    .setPositiveText(L10n.localize("permission_open_settings"))
                    .setNegativeText(L10n.localize("later"))
                    .setPositiveAction(this::openSettings)
                    .setNegativeAction(() -> {
                        // runnable runs only for "later". Opening settings does not invoke it.
                        trackPermissionState(permission, State.CANCEL_UNBLOCK);
                        if (runnable != null) {
                            runnable.run();
                        }
                    }).show(activity);
            trackPermissionState(permission, State.SHOW_UNBLOCK_REQUEST);
        }
    }

    public boolean isPermanentBlock(@NonNull FragmentActivity activity, String permission) {
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public void openSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // A fragment-built manager needs the fragment attached here, since its activity supplies
        // the package name.
        Activity parent = activity == null ? fragment.getActivity() : activity;
        intent.setData(Uri.parse("package:" + parent.getPackageName()));
        // NEW_TASK is required because context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    @Nullable
    public static TelephonyManager getTelephoneManager(Context context) {
        PermissionsManager permissionsManager = PermissionsManager.build(context, Manifest.permission.READ_PHONE_STATE);
        if (permissionsManager.accessGranted()) {
            return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
        return null;
    }

    private void checkActivityNotNull() {
        if (activity == null && fragment == null) {
            throw new IllegalStateException("Permission manager must have Activity of support.v4 Fragment to show notification");
        }
    }

    public static void trackPermissionState(String[] permissions, State state) {
        for (String permission : permissions) {
            trackPermissionState(permission, state);
        }
    }

    /**
     * Tracking is skipped below API 23, where runtime permission states do not exist.
     */
    public static void trackPermissionState(String permission, State state) {
        if (!isNeedCheckPermission()) {
            return;
        }
        Statistics.trackAction("system.action", "permission." + permission + "." + state);
    }

    /**
     * permissions and grantResults are paired by index, so grantResults must be at least as long
     * as permissions.
     */
    public static void onPermissionRequestResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                trackPermissionState(permission, State.ACCESS_GRANTED);
            } else {
                trackPermissionState(permission, State.ACCESS_DENIED);
            }
        }
    }

    /**
     * Records the grant state of a fixed permission list as session info. Does nothing below API
     * 23.
     */
    public static void flushPermissionsInfo(Context context) {
        boolean needCheckPermission = PermissionsManager.isNeedCheckPermission();
        if (!needCheckPermission) {
            return;
        }
        for (String permission : new String[]{
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.SEND_SMS,
                Manifest.permission.READ_SMS,
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }) {
            String sdkPrefix;
            if (needCheckPermission) {
                sdkPrefix = "sdk23Plus";
            } else {
                sdkPrefix = "sdk22AndLower";
            }
            State state;
            if (PermissionsManager.build(context, permission).accessGranted()) {
                state = State.ACCESS_GRANTED;
            } else {
                state = State.ACCESS_DENIED;
            }

            Statistics.trackSessionInfo("permission." + sdkPrefix + "." + permission + "." + state);
            Log.d("PERMISSIONS", "permission." + sdkPrefix + "." + permission + "." + state);
        }
    }

    /**
     * Runtime permissions start at Android 6.0 (API 23, M).
     */
    private static boolean isNeedCheckPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
