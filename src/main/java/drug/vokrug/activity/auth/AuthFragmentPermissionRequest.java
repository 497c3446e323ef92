/*
 * Auth-flow screen that explains, then requests, the phone-state permission. Tapping the button
 * starts the request and sets permissionsRequested. onRequestPermissionsResult records whether a
 * denial is permanent. Once a request was made, onResume posts a task that rechecks the grant,
 * logs it, pops this screen and reports both flags to AuthActivity. The three flags are kept in
 * the saved-instance Bundle so they survive recreation.
 */
package drug.vokrug.activity.auth;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import drug.vokrug.R;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.permissions.PermissionsManager;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.uikit.DrawableFactory;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;

public class AuthFragmentPermissionRequest extends AuthFragment {
    /**
     * Код запроса разрешения на доступ к телефону
     */
    public static final int REQUEST_CODE = 53;

    /**
     * Bundle keys for the three flags below. onSaveInstanceState writes them and onCreateView
     * reads them back.
     */
    public static final String USER_PERMANENT_DENY_PERMISSION_PHONE = "userPermanentDenyPermissionPhone";
    public static final String PERMISSIONS_REQUESTED = "permissionsRequested";
    public static final String USER_GRANT_PHONE = "userGrantPhone";
    /**
     * Built in onCreateView with REQUEST_CODE, so the system result comes back under the code that
     * onRequestPermissionsResult filters on.
     */
    PermissionsManager permissionsManager;
    private View root;
    boolean userPermanentDenyPermissionPhone = false;
    boolean userGrantPhone = false;
    /**
     * Set on the button tap. When the user comes back from the system dialog, onResume sees it and
     * ends this screen.
     */
    boolean permissionsRequested = false;

    public boolean backPossible() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Flags are restored before the views are built, so a screen recreated after rotation
        // keeps its earlier request and denial state.
        if (savedInstanceState != null) {
            userPermanentDenyPermissionPhone = savedInstanceState.getBoolean(USER_PERMANENT_DENY_PERMISSION_PHONE, false);
            userGrantPhone = savedInstanceState.getBoolean(USER_GRANT_PHONE, false);
            permissionsRequested = savedInstanceState.getBoolean(PERMISSIONS_REQUESTED, false);
        }

        permissionsManager = PermissionsManager.build(getAuthActivity(), Manifest.permission.READ_PHONE_STATE)
                .setRequestCode(REQUEST_CODE);

        root = inflater.inflate(R.layout.permission_summary_layout, container, false);

        // Set button
        Button buttonNext = root.findViewById(R.id.button_next);

        buttonNext.setBackground(DrawableFactory.createButton(R.color.dgvg_main, getContext()));

        // The flag is set after every tap, whatever checkAndRequest does, so the next onResume
        // always finishes the flow.
        buttonNext.setOnClickListener(v -> {
            UnifyStatistics.clientTapInfoPermissionsGo();

            permissionsManager.checkAndRequest();
            permissionsRequested = true;
        });

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UnifyStatistics.clientScreenInfoPermissions();
    }

    /**
     * The auth activity reads the action bar through this state; it carries this screen's title,
     * visibility and back flag.
     */
    @Override
    public com.lannetia.auth.presentation.AuthActionBarState getActionBarState() {
        com.lannetia.auth.presentation.AuthActionBarState state = super.getActionBarState();
        return new com.lannetia.auth.presentation.AuthActionBarState(abTitle(), state.getAbButtonTitle(), state.getShowBackButton(),
                backPossible(), state.getBackIcon(), abVisible(), state.getActionBarColorAttr(), state.getActionBarElevation(),
                state.getProgress(), state.getContentColor(), state.getSupportActionEnabled());
    }

    public String abTitle() {
        return null;
    }

    public boolean abVisible() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The server illustration is loaded only in portrait. In landscape the icon keeps what the
        // layout gives it.
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (!isLandscape) {
            ImageView icon = root.findViewById(R.id.icon);
            ImageHelperKt.showServerImage(icon,
                    ImageType.STICKER.getMessageRef((long) 662),
                    ShapeProvider.ORIGINAL);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (permissionsRequested) {
            // The check runs in a later message on this thread's looper. The null check covers a
            // fragment that has been detached by then.
            new Handler().post(() -> {
                AuthActivity authActivity = getAuthActivity();
                if (authActivity != null) {
                    // The grant is read fresh from the system here, while the permanent-deny flag
                    // comes from onRequestPermissionsResult. For example, a grant gives
                    // granted/phone to statistics and true to the activity.
                    userGrantPhone = PermissionsManager.build(getContext(), Manifest.permission.READ_PHONE_STATE).accessGranted();
                    UnifyStatistics.clientPermission(userGrantPhone ? "granted" : "denied", "phone");
                    // This screen is popped first, then the activity gets the fresh grant and the
                    // stored permanent-deny flag.
                    authActivity.onBackPressed();
                    authActivity.permissionsGranted(userGrantPhone, userPermanentDenyPermissionPhone);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored. An empty grantResults, which Android sends
        // when the request is interrupted, leaves every flag unchanged.
        if (requestCode != REQUEST_CODE) {
            return;
        } else if (grantResults.length > 0) {
            for (int j = 0; j < grantResults.length; j++) {
                String permission = permissions[j];
                if (grantResults[j] == PackageManager.PERMISSION_DENIED) {
                    // A denial counts as permanent only for READ_PHONE_STATE with no rationale
                    // left to show. For example, DENIED plus shouldShowRequestPermissionRationale
                    // false sets the flag. This method never clears it.
                    if (permission.equals(Manifest.permission.READ_PHONE_STATE) && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                        userPermanentDenyPermissionPhone = true;
                    }
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // All three flags are saved so a recreated fragment resumes the same step of the flow.
        super.onSaveInstanceState(outState);
        outState.putBoolean(USER_PERMANENT_DENY_PERMISSION_PHONE, userPermanentDenyPermissionPhone);
        outState.putBoolean(USER_GRANT_PHONE, userGrantPhone);
        outState.putBoolean(PERMISSIONS_REQUESTED, permissionsRequested);
    }
}
