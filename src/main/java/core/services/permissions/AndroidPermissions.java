/*
 * Reports and requests Android runtime permissions for camera, contacts, location, media and
 * microphone. Status checks go through getStatus, which first asks Platform whether a linked
 * service is on, then reads the activity's grant and rationale state. Requests store a result
 * callback in an activity-scoped view model, then launch through a tagged headless fragment that
 * reads that callback back when the system answers. Below Android 11 each answered request is also
 * recorded in private shared preferences, so later checks can report DENIED instead of
 * NOT_DETERMINED.
 */
package core.services.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import core.Platform;
import core.activity.CorePlayerActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AndroidPermissions
{
    /**
     * Each status carries a fixed integer code, set explicitly rather than taken from its ordinal.
     */
    public enum Status
    {
        NOT_DETERMINED(0), DENIED(1), AUTHORIZED(2), SERVICE_DISABLED(3);

        private final int code;

        Status(int code)
        {
            this.code = code;
        }

        public int getCode()
        {
            return(code);
        }
    }

    public interface ISinglePermissionResult
    {
        void onComplete(boolean success);
    }

    public interface IMultiplePermissionsResult
    {
        void onComplete(Map<String, Boolean> permissions, boolean success);
    }

    /**
     * Turns the per-permission results and the fragment's all-granted flag into the overall
     * success of a multi-permission request.
     */
    @FunctionalInterface
    public interface ISuccessCondition
    {
        boolean check(Map<String, Boolean> permissions, boolean success);
    }

    private static final String DELEGATE_FRAGMENT_TAG = "PermissionDelegateFragment";
    /**
     * Keys in this file are permission names; a true value marks a permission already requested
     * below Android 11.
     */
    private static final String PREFS_NAME = "PermissionPrefs";

    /**
     * Passes through the fragment's flag, which is true only when no permission in the request was
     * refused.
     */
    private static final ISuccessCondition GENERAL_SUCCESS = (permissions, success) -> success;

    // Media access counts as granted with either partial (user selected) or full image and video access.
    @RequiresApi
    private static final ISuccessCondition MEDIA_SUCCESS = (permissions, success) ->
        Boolean.TRUE.equals(permissions.get(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) ||
        Boolean.TRUE.equals(permissions.get(Manifest.permission.READ_MEDIA_IMAGES)) &&
        Boolean.TRUE.equals(permissions.get(Manifest.permission.READ_MEDIA_VIDEO));

    // Permissions that also need a system service to be enabled, mapped to the service name.
    private static final Map<String, String> servicesMap = Map.ofEntries(
        new AbstractMap.SimpleEntry<>(Manifest.permission.ACCESS_COARSE_LOCATION, "location")
    );

    /**
     * Reuses the fragment found under the tag or adds a new one; commitNow makes the add
     * synchronous, so the fragment is attached before the caller launches a request on it.
     */
    private @NotNull PermissionDelegateFragment getDelegateFragment(@NotNull FragmentActivity fragmentActivity)
    {
        PermissionDelegateFragment fragment = null;

        FragmentManager fm = fragmentActivity.getSupportFragmentManager();
        fragment = (PermissionDelegateFragment)fm.findFragmentByTag(DELEGATE_FRAGMENT_TAG);

        if (fragment == null)
        {
            fragment = new PermissionDelegateFragment();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(fragment, DELEGATE_FRAGMENT_TAG);
            transaction.commitNow();
        }

        return(fragment);
    }

    /**
     * All AUTHORIZED gives AUTHORIZED, else any NOT_DETERMINED wins, else DENIED, so
     * SERVICE_DISABLED never comes back from here. For example AUTHORIZED with NOT_DETERMINED
     * gives NOT_DETERMINED, and AUTHORIZED with DENIED gives DENIED.
     */
    private @Nullable Status getMultiStatus(String @NotNull ... permissions)
    {
        List<Status> statuses = Arrays.stream(permissions).map(this::getStatus)
                .collect(Collectors.toList());

        if (statuses.stream().allMatch(status -> status == Status.AUTHORIZED))
            return(Status.AUTHORIZED);

        if (statuses.stream().anyMatch(status -> status == Status.NOT_DETERMINED))
            return(Status.NOT_DETERMINED);

        return(Status.DENIED);
    }

    private @NotNull SharedPreferences getPrefs(@NotNull Activity activity)
    {
        return(activity.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE));
    }

    /**
     * Checked in order: a disabled linked service overrides any grant, a grant gives AUTHORIZED,
     * and a pending rationale means the user has refused at least once.
     */
    private @Nullable Status getStatus(String permission)
    {
        CorePlayerActivity activity = Platform.activity();

        if (servicesMap.containsKey(permission))
            if (!Platform.isServiceEnabled(servicesMap.get(permission)))
                return(Status.SERVICE_DISABLED);

        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
            return(Status.AUTHORIZED);

        if (activity.shouldShowRequestPermissionRationale(permission))
            return(Status.DENIED);

        // Below Android 11 a stored flag tells an already requested permission from one never asked for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            if (hasPermissionPermanentlyDenied(activity, permission))
                return(Status.DENIED);

        // From Android 11 on, a refused permission with no rationale also lands here, the same as
        // one never asked for.
        return(Status.NOT_DETERMINED);
    }

    /**
     * ViewModelProvider on the activity yields the same instance the fragment fetches in onCreate,
     * which is how the listener set here reaches the fragment's result callback.
     */
    private @NotNull PermissionDelegateFragment.PermissionViewModel getViewModel(@NotNull FragmentActivity fragmentActivity)
    {
        return(new ViewModelProvider(fragmentActivity).get(PermissionDelegateFragment.PermissionViewModel.class));
    }

    private boolean hasPermissionPermanentlyDenied(@NotNull Activity activity, @NotNull String permission)
    {
        return(getPrefs(activity).getBoolean(permission, false));
    }

    /**
     * The listener is stored before launching so it is in place when the result arrives. Below
     * Android 11 the flag is set after any answer, granted or not; getStatus reads it only once
     * the grant and rationale checks have failed.
     */
    private void requestPermission(@NotNull String permission,
                                   @NotNull ISinglePermissionResult listener)
    {
        CorePlayerActivity activity = Platform.activity();

        getViewModel(activity).setSingleResultListener(granted ->
        {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                setPermissionPermanentlyDenied(activity, permission);

            listener.onComplete(granted);
        });

        PermissionDelegateFragment perms = getDelegateFragment(activity);
        perms.requestSinglePermission(permission);
    }

    /**
     * Below Android 11 only permissions answered false are flagged.
     */
    private void requestPermissions(String @NotNull [] permissions,
                                    @NotNull ISuccessCondition condition,
                                    @NotNull IMultiplePermissionsResult listener)
    {
        CorePlayerActivity activity = Platform.activity();

        getViewModel(activity).setMultipleResultListener((results, granted) ->
        {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                for (Map.Entry<String, Boolean> result: results.entrySet())
                    if (!result.getValue())
                        setPermissionPermanentlyDenied(activity, result.getKey());

            listener.onComplete(results, condition.check(results, granted));
        });

        PermissionDelegateFragment perms = getDelegateFragment(activity);
        perms.requestMultiplePermissions(permissions);
    }

    private void setPermissionPermanentlyDenied(@NotNull Activity activity, @NotNull String permission)
    {
        getPrefs(activity).edit().putBoolean(permission, true).apply();
    }

    public @Nullable Status getCameraStatus()
    {
        return(getStatus(Manifest.permission.CAMERA));
    }

    public @Nullable Status getContactsStatus()
    {
        return(getStatus(Manifest.permission.READ_CONTACTS));
    }

    public @Nullable Status getLocationStatus()
    {
        return(getStatus(Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    /**
     * From Android 14 on, if images and video are not both authorized, the user-selected status
     * replaces the combined one. For example images and video DENIED with user-selected AUTHORIZED
     * gives AUTHORIZED, while images NOT_DETERMINED with user-selected DENIED gives DENIED.
     */
    public @Nullable Status getMediaStatus()
    {
        if (Build.VERSION.SDK_INT >= 34)
        {
            Status status = getMultiStatus(Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO);

            if (status != Status.AUTHORIZED)
                status = getStatus(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);

            return(status);
        }

        if (Build.VERSION.SDK_INT == 33)
            return(getMultiStatus(Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO));

        return(getStatus(Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    public @Nullable Status getMicrophoneStatus()
    {
        return(getStatus(Manifest.permission.RECORD_AUDIO));
    }

    public void requestCamera(@NotNull ISinglePermissionResult listener)
    {
        requestPermission(Manifest.permission.CAMERA, listener);
    }

    public void requestContacts(@NotNull ISinglePermissionResult listener)
    {
        requestPermission(Manifest.permission.READ_CONTACTS, listener);
    }

    public void requestLocation(@NotNull ISinglePermissionResult listener)
    {
        requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION, listener);
    }

    /**
     * Requests the same permission sets that getMediaStatus checks at each SDK level.
     */
    public void requestMedia(@NotNull IMultiplePermissionsResult listener)
    {
        String[] permissions;
        ISuccessCondition condition = GENERAL_SUCCESS;

        if (Build.VERSION.SDK_INT >= 34)
        {
            permissions = new String[] { Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, };

            // This rule ignores the all-granted flag: results of images false, video false and
            // user selected true still count as success.
            condition = MEDIA_SUCCESS;
        }
        else if (Build.VERSION.SDK_INT == 33)
            permissions = new String[] { Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO, };
        else
            permissions = new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, };

        requestPermissions(permissions, condition, listener);
    }

    public void requestMicrophone(@NotNull ISinglePermissionResult listener)
    {
        requestPermission(Manifest.permission.RECORD_AUDIO, listener);
    }
}
