/*
 * Headless fragment that launches runtime permission requests and hands each result to the
 * listener stored in an activity-scoped view model. AndroidPermissions sets the listener and then
 * calls a request method; the launcher callback takes the listener, clears it and reports the
 * result.
 */
package core.services.permissions;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

public class PermissionDelegateFragment extends Fragment
{
    /**
     * Holds one listener per request kind; setting it again replaces the earlier one. Being a
     * ViewModel, it survives configuration changes that recreate the fragment.
     */
    public static class PermissionViewModel extends ViewModel
    {
        private AndroidPermissions.IMultiplePermissionsResult multipleResultListener;
        private AndroidPermissions.ISinglePermissionResult singleResultListener;

        public void clearMultipleResultListener()
        {
            multipleResultListener = null;
        }

        public void clearSingleResultListener()
        {
            singleResultListener = null;
        }

        public AndroidPermissions.IMultiplePermissionsResult getMultipleResultListener()
        {
            return(multipleResultListener);
        }

        public AndroidPermissions.ISinglePermissionResult getSingleResultListener()
        {
            return(singleResultListener);
        }

        public void setMultipleResultListener(@NotNull AndroidPermissions.IMultiplePermissionsResult listener)
        {
            multipleResultListener = listener;
        }

        public void setSingleResultListener(@NotNull AndroidPermissions.ISinglePermissionResult listener)
        {
            singleResultListener = listener;
        }
    }

    /**
     * Set in onCreate and read by both launcher callbacks, so results rely on onCreate having run.
     */
    private PermissionViewModel viewModel;

    /**
     * Registered while the fragment is constructed, before it is created, as the activity result
     * API allows.
     */
    private final ActivityResultLauncher<String> singlePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted ->
            {
                // The listener is cleared before it is called, so one that it sets for a new request
                // stays, and a result that arrives with no listener set is dropped.
                AndroidPermissions.ISinglePermissionResult listener = viewModel.getSingleResultListener();
                if (listener != null)
                {
                    viewModel.clearSingleResultListener();
                    listener.onComplete(isGranted);
                }
            });

    /**
     * Success is true only when no permission was refused: images true with video false gives
     * false, and an empty result map gives true.
     */
    private final ActivityResultLauncher<String[]> multiplePermissionsLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result ->
            {
                AndroidPermissions.IMultiplePermissionsResult listener = viewModel.getMultipleResultListener();
                if (listener != null)
                {
                    viewModel.clearMultipleResultListener();
                    listener.onComplete(result, !result.containsValue(false));
                }
            });

    @Override
    public void onCreate(@Nullable Bundle bundle)
    {
        super.onCreate(bundle);
        // requireActivity scopes the view model to the host activity, the same instance
        // AndroidPermissions writes listeners into.
        viewModel = new ViewModelProvider(requireActivity()).get(PermissionViewModel.class);
    }

    public void requestMultiplePermissions(String @NotNull [] permissions)
    {
        multiplePermissionsLauncher.launch(permissions);
    }

    public void requestSinglePermission(@NotNull String permission)
    {
        singlePermissionLauncher.launch(permission);
    }
}
