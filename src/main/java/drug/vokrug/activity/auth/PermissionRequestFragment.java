/*
 * Auth screen that explains and requests SMS permissions, and READ_PHONE_STATE when Config enables
 * it. The button asks for them under REQUEST_CODE. onRequestPermissionsResult records in
 * userDeclinePermission whether a needed one was denied, and that flag is saved across recreation.
 * On resume, the screen leaves through onBackPressed if READ_SMS and RECEIVE_SMS are granted or
 * the user declined. Only when nothing was declined does it then call smsPermissionAccessGranted
 * on the activity.
 */
package drug.vokrug.activity.auth;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import drug.vokrug.R;
import drug.vokrug.drawable.DrawableFactory;
import drug.vokrug.system.Config;
import drug.vokrug.system.PermissionsManager;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.sticker.StickersProvider;

public class PermissionRequestFragment extends AuthFragment {

	public static final int REQUEST_CODE = 53;
	public static final String USER_DECLINE_PERMISSION = "userDeclinePermission";

	boolean userDeclinePermission = false;
	PermissionsManager permissionsManager;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// The decline flag is restored so onResume can still back out after recreation.
			userDeclinePermission = savedInstanceState.getBoolean(USER_DECLINE_PERMISSION, false);
		}
		// READ_PHONE_STATE is requested only when this config flag is set. SMS read, receive and
		// send are always requested.
		boolean readPhonePermission = Config.READ_PHONE_STATE_PERMISSION.getBoolean();
		permissionsManager = PermissionsManager
				.build(getAuthActivity(), Manifest.permission.READ_SMS)
				.addPermission(Manifest.permission.RECEIVE_SMS)
				.addPermission(Manifest.permission.SEND_SMS);
		if (readPhonePermission) {
			permissionsManager
					.addPermission(Manifest.permission.READ_PHONE_STATE);
		}
		permissionsManager.setCaption("permission_allow_access")
				.setText("permission_summary_text")
				.setRequestCode(REQUEST_CODE);

		View rootView = inflater.inflate(R.layout.permission_summary_layout, container, false);

		// In landscape the icon is hidden and no image is loaded into it.
		boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		ImageView icon = (ImageView) rootView.findViewById(R.id.icon);
		icon.setVisibility(landscape ? View.GONE : View.VISIBLE);
		if (!landscape) {
			StickersProvider.getInstance().loadMessageImage(662, icon);
		}

		Button btnNext = (Button) rootView.findViewById(R.id.button_next);
		btnNext.setBackground(DrawableFactory.createButton(R.color.dgvg_main, getContext()));
		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				permissionsManager.checkAndRequest();
			}
		});
		return rootView;
	}

	/**
	 * The auth activity reads the action bar through this state; it carries this screen's title,
	 * visibility and back flag.
	 */
	@Override
	public com.lannetia.auth.presentation.AuthActionBarState getActionBarState() {
		// Rebuilds the base state, putting abTitle(), backPossible() and abVisible() in their
		// slots and copying every other field unchanged.
		com.lannetia.auth.presentation.AuthActionBarState state = super.getActionBarState();
		return new com.lannetia.auth.presentation.AuthActionBarState(abTitle(), state.getAbButtonTitle(), state.getShowBackButton(),
				backPossible(), state.getBackIcon(), abVisible(), state.getActionBarColorAttr(), state.getActionBarElevation(),
				state.getProgress(), state.getContentColor(), state.getSupportActionEnabled());
	}

	String abTitle() {
		return null;
	}

	@Override
	public void onResume() {
		super.onResume();
		final AuthActivity authActivity = getAuthActivity();
		// Only READ_SMS and RECEIVE_SMS decide whether to leave, so a missing SEND_SMS or
		// READ_PHONE_STATE does not keep the user here.
		boolean isAccessGranted = PermissionsManager.build(authActivity, Manifest.permission.READ_SMS)
				.addPermission(Manifest.permission.RECEIVE_SMS)
				.accessGranted();
		if (isAccessGranted || userDeclinePermission) {
			// The Handler post waits until onResume has returned before leaving through
			// onBackPressed.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					authActivity.onBackPressed();
					// Read inside the posted Runnable, so the value at run time decides whether
					// the grant is reported.
					if (!userDeclinePermission) {
						// A SecurityException from the grant callback is logged instead of
						// crashing the screen.
						try {
							authActivity.smsPermissionAccessGranted();
						} catch (SecurityException e) {
							CrashCollector.logException(e);
						}
					}
				}
			});
		}
	}

	boolean backPossible() {
		return true;
	}

	boolean abVisible() {
		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Results for other request codes, or with no grant results, are ignored.
		if (requestCode != PermissionRequestFragment.REQUEST_CODE || grantResults.length <= 0) {
			return;
		}
		boolean granted = true;
		for (int i = 0; i < grantResults.length; i++) {
			// A denied READ_PHONE_STATE does not count as a decline. The first other denial checks
			// for a permanent block, sets the flag and stops the loop.
			if (grantResults[i] == PackageManager.PERMISSION_DENIED
					&& !Manifest.permission.READ_PHONE_STATE.equals(permissions[i])) {
				granted = false;
				permissionsManager.checkPermanentBlockNotification(getActivity(), permissions[i]);
				userDeclinePermission = true;
				break;
			}
		}
		// A fully granted result clears any earlier decline, so onResume reports the grant.
		if (granted) {
			userDeclinePermission = false;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(USER_DECLINE_PERMISSION, userDeclinePermission);
	}
}
