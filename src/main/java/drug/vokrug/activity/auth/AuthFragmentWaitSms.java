/*
 * Screen shown while the user waits for an SMS password. It shows the phone number and a countdown
 * to a resend button, and reveals a password field after a delay that depends on SMS permissions.
 * A password from the SMS callback, from typed input or from the ARG_PASS argument all go to
 * login, which asks AuthActivity to log in. onLoginComplete then shows the new password in a
 * dialog (ARG_SHOW_PASS) or moves on. timerStart and loginPass survive recreation through saved
 * state. The three Runnables are posted on the loader view and removed in onStop.
 */
package drug.vokrug.activity.auth;

import android.Manifest;
import android.animation.Animator;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputLayout;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.app.Components;
import drug.vokrug.drawable.DrawableFactory;
import drug.vokrug.receivers.MarketReferralReceiver;
import drug.vokrug.system.PermissionsManager;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.utils.dialog.InfoDialogMaterial;
import drug.vokrug.utils.emptyness.OptionalAnimatorListener;

public class AuthFragmentWaitSms extends AuthFragment implements View.OnClickListener {

	public static final String ARG_SHOW_PASS = "show pass";
	public static final String ARG_PROCEED_FILL_DATA = "fill data";
	public static final String ARG_PASS = "pass";

	private static final String PASS = "pass";

	public static final int READ_DELAY = 500;
	public static final int ONE_SECOND_MILLIS = 1000;
	/**
	 * 60 * 1000 = 60000 ms until the resend button may appear.
	 */
	private static final long REPEAT_TIMER = 60 * ONE_SECOND_MILLIS;
	/**
	 * 7000 ms before the password field is shown when SMS permissions are granted.
	 */
	private static final long INPUT_DELAY = 7 * ONE_SECOND_MILLIS;
	private static final String TIMER_START = "timerStart";

	private ImageView loader;
	private View loaderWrapper;
	private TextView phone;
	private TextView timer;
	private TextInputLayout passWrapper;
	private TextView repeatSms;
	private String loginPass;
	private View root;
	private long timerStart;
	private boolean stopped;

	/**
	 * Fades the password field in. The slide step reads passWrapper's height, so it runs through
	 * executeBeforeDraw. It shifts the loader up by that height, then animates it back to 0 so it
	 * moves down smoothly instead of jumping.
	 */
	private Runnable showPass = new Runnable() {
		@Override
		public void run() {
			passWrapper.setVisibility(View.VISIBLE);
			passWrapper.setAlpha(0);
			MyAnimationUtils.executeBeforeDraw(passWrapper, new Runnable() {
				@Override
				public void run() {
					passWrapper.animate().alpha(1);
					loaderWrapper.setTranslationY(-passWrapper.getHeight());
					loaderWrapper.animate().translationY(0);
				}
			});
		}
	};
	private Runnable showRepeatBtn = new Runnable() {
		@Override
		public void run() {
			repeatSms.setVisibility(View.VISIBLE);
			repeatSms.setAlpha(0);
			// Clearing the listener drops the one onClick sets for the fade-out. That listener
			// would otherwise also fire at the end of this fade-in and set the button to GONE.
			repeatSms.animate().setListener(null).alpha(1);
		}
	};
	/**
	 * Counts down whole seconds left of the 60. For example, 12700 ms elapsed gives 12 s, and 60 -
	 * 12 = 48 is shown. At 60 s or later the count clamps to 0 and the loader is hidden. The
	 * Runnable re-posts itself every second until stopped.
	 */
	private Runnable updateText = new Runnable() {
		@Override
		public void run() {
			long diff = System.currentTimeMillis() - timerStart;
			long diffInSeconds = diff / ONE_SECOND_MILLIS;
			diffInSeconds = Math.max(REPEAT_TIMER / ONE_SECOND_MILLIS - diffInSeconds, 0);
			if (diffInSeconds <= 0) {
				loaderWrapper.setVisibility(View.GONE);
			} else {
				loaderWrapper.setVisibility(View.VISIBLE);
			}
			timer.setText(L10n.localizePlural("auth_timer", (int) diffInSeconds));
			// The stopped check ends the loop when a run is already under way as onStop removes
			// pending callbacks.
			if (!stopped) {
				timer.postDelayed(this, ONE_SECOND_MILLIS);
			}
		}
	};

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		root = inflater.inflate(R.layout.fragment_auth_wait_sms, container, false);
		loader = (ImageView) root.findViewById(R.id.loader);
		getAuthActivity().createLoader(loader);
		phone = (TextView) root.findViewById(R.id.phone);
		timer = (TextView) root.findViewById(R.id.timer);
		loaderWrapper = root.findViewById(R.id.loader_wrapper);
		EditText passar = (EditText) root.findViewById(R.id.pass);
		passWrapper = (TextInputLayout) root.findViewById(R.id.passWrapper);
		setupPassInput(passar, passWrapper, "auth_pass_hint");

		repeatSms = (TextView) root.findViewById(R.id.registration_button);
		repeatSms.setOnClickListener(this);

		repeatSms.setText(L10n.localize("auth_repeat_pass_sending"));
		repeatSms.setTextColor(getResources().getColor(R.color.dgvg_main));
		repeatSms.setBackgroundDrawable(DrawableFactory.createButton(android.R.color.white, getActivity()));

		// A fresh screen starts the countdown now. A restored one keeps its first start time, so
		// the countdown goes on across recreation instead of resetting.
		if (savedInstanceState == null) {
			timerStart = System.currentTimeMillis();
		} else {
			timerStart = savedInstanceState.getLong(TIMER_START, System.currentTimeMillis());
		}
		return root;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restored here because onStart, which runs after onCreate, may show it in the password
		// dialog.
		if (savedInstanceState != null) {
			loginPass = savedInstanceState.getString(PASS);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		stopped = false;
		// On restart, the password dialog is shown again only if the arguments ask for it, a
		// password was kept, and the client is already logged in.
		if (getArguments() != null && getArguments().getBoolean(ARG_SHOW_PASS, false) && !TextUtils.isEmpty(loginPass)
				&& Components.getClientCore().isLogined()) {
			showPassDialog(loginPass);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		long diff = System.currentTimeMillis() - timerStart;
		// Once 60 s have passed, the resend button, the password field and the loader are all
		// shown at once.
		if (diff >= REPEAT_TIMER) {
			repeatSms.setVisibility(View.VISIBLE);
			passWrapper.setVisibility(View.VISIBLE);
			loaderWrapper.setVisibility(View.VISIBLE);
		} else {
			// Schedules the resend button for the time left. For example, 20000 ms elapsed posts
			// it after 40000 ms.
			loader.postDelayed(showRepeatBtn, REPEAT_TIMER - diff);
			boolean permAccessGranted = PermissionsManager
					.build(getAuthActivity(), Manifest.permission.READ_SMS)
					.addPermission(Manifest.permission.RECEIVE_SMS)
					.accessGranted();
			// With READ_SMS and RECEIVE_SMS granted, the field waits 7000 ms; otherwise 500 ms.
			// For example, 2000 ms elapsed with permissions granted posts showPass after 5000 ms.
			long delay = permAccessGranted ? INPUT_DELAY : READ_DELAY;
			if (diff > delay) {
				passWrapper.setVisibility(View.VISIBLE);
			} else {
				loader.postDelayed(showPass, delay - diff);
			}
		}
		loader.post(updateText);
		String phoneString = getAuthActivity().getFullPhone();
		phone.setText("+" + phoneString);

		Bundle args = getArguments();
		if (args != null) {
			String pass = args.getString(ARG_PASS);

			// On every resume with arguments, an already logged-in client finishes with OK.
			// Otherwise a non-empty ARG_PASS starts a login.
			if (Components.getClientCore().isLogined()) {
				AuthActivity authactivity = getAuthActivity();
				authactivity.finishWithOKResult();
			} else if (!TextUtils.isEmpty(pass)) {
				login(pass);
			}
		}
	}

	@Override
	protected void passInputChanges() {
		// Logs in as soon as the typed password is valid, with no need to press done.
		if (isValidPass()) {
			login(getAuthActivity().passInput);
		}
	}

	@Override
	protected boolean passInputDone() {
		// Returns true only when the input was valid and a login started, so an invalid entry is
		// not treated as handled.
		if (isValidPass()) {
			login(getAuthActivity().passInput);
			return true;
		}
		return false;
	}


	@Override
	public void passFromSms(String password) {
		login(password);
	}

	/**
	 * Returns without doing anything when the fragment is detached from AuthActivity or no phone
	 * is known.
	 */
	private void login(String password) {
		Components.getClientCore();
		AuthActivity authActivity = getAuthActivity();
		if (authActivity == null) {
			return;
		}

		// Saved before the phone check, so the password dialog and saved state can show it even if
		// no login follows.
		loginPass = password;

		String phone = authActivity.getFullPhone();
		if (TextUtils.isEmpty(phone)) {
			return;
		}
		AuthCredentials ac = AuthCredentials.createWithPlainPasswordPhone(phone, password, authActivity.countryCode);
		MarketReferralReceiver.getFromId(authActivity);
		// The loader dialog opened here is closed in onLoginComplete.
		authActivity.showLoaderDialog();
		authActivity.login(ac);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Setting stopped and removing all three Runnables keeps the countdown and the delayed
		// reveals from running while the screen is stopped.
		stopped = true;
		loader.removeCallbacks(showRepeatBtn);
		loader.removeCallbacks(showPass);
		loader.removeCallbacks(updateText);
	}

	@Override
	String abTitle() {
		return "auth_page_wait_pass";
	}

	@Override
	boolean backPossible() {
		return true;
	}

	@Override
	boolean abVisible() {
		return true;
	}

	/**
	 * Called once login succeeds. It closes the loader dialog from login, then either shows the
	 * password to the user or goes on.
	 */
	void onLoginComplete() {
		AuthActivity authActivity = getAuthActivity();
		authActivity.closeLoaderDialog();
		if (getArguments() != null && getArguments().getBoolean(ARG_SHOW_PASS, false)) {
			showPassDialog(loginPass);
		} else {
			continueLogin(authActivity);
		}
	}

	private void showPassDialog(final String pass) {
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}
		// The dialog is built on the UI thread through runOnUiThread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The screen content is hidden, so only the dialog is visible.
				root.setVisibility(View.GONE);
				AuthActivity authActivity = getAuthActivity();
				if (authActivity == null) {
					return;
				}
				new InfoDialogMaterial()
						.setCaption(L10n.localize("auth_new_pass_text", pass))
						.setBtnText("auth_new_pass_action")
						.setDialogCancelable(false)
						.setOnBtnClick(new Runnable() {
							@Override
							public void run() {
								continueLogin(getAuthActivity());
							}
						})
						.show(authActivity);
			}
		});
	}

	private void continueLogin(final AuthActivity activity) {
		if (activity == null) {
			return;
		}
		// ARG_PROCEED_FILL_DATA defaults to true, so missing arguments lead to the data screen.
		// Only an explicit false finishes with OK.
		if (getArguments() != null && !getArguments().getBoolean(ARG_PROCEED_FILL_DATA, true)) {
			activity.finishWithOKResult();
		} else {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					UnifyStatistics.clientOnboardingStart();
					activity.gotoFragment(new AuthFragmentData());
				}
			});
		}
	}

	void onIncorrectData() {
		requestPassRecovery();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.registration_button:
			// Alpha is reset to 1 so the fade-out starts fully visible even if the fade-in was
			// still running.
			repeatSms.setAlpha(1);
			repeatSms.animate().alpha(0).setListener(new OptionalAnimatorListener() {
				@Override
				public void onAnimationEnd(Animator animation) {
					repeatSms.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationCancel(Animator animation) {
					repeatSms.setVisibility(View.GONE);
				}
			});
			// Restarting timerStart starts a new 60 s countdown before a new password is
			// requested.
			timerStart = System.currentTimeMillis();
			loader.post(updateText);
			requestPassRecovery();
			break;
		}
	}

	void loginAndShowPass(String newPass) {
		login(newPass);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Keeps the countdown start, and the password when one exists, so both survive recreation.
		outState.putLong(TIMER_START, timerStart);
		if (loginPass != null) {
			outState.putString(PASS, loginPass);
		}
		super.onSaveInstanceState(outState);
	}
}
