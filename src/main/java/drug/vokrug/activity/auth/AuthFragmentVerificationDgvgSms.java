/*
 * Screen that waits for a password sent by SMS. Each resume measures time from timerStart and
 * schedules staged reveals: the password field after 7 s, the repeat button after 60 s, and a
 * countdown that redraws every second. timerStart survives recreation through saved state, so the
 * schedule continues rather than restarting. Passwords from the arguments, from an incoming SMS or
 * from valid typed input all go to login. Tapping repeat resets the countdown and requests the
 * password again, and onStop cancels every pending task.
 */
package drug.vokrug.activity.auth;

import android.animation.Animator;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.login.ILoginService;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.uikit.AnimationUtils;
import drug.vokrug.uikit.DrawableFactory;
import drug.vokrug.utils.emptyness.OptionalAnimatorListener;

public class AuthFragmentVerificationDgvgSms extends AuthFragmentVerification implements View.OnClickListener {
    public static final String ARG_PASS = "pass";
    /**
     * Milliseconds after timerStart at which the repeat button appears.
     */
    private static final long REPEAT_TIMER = 60 * 1000;
    /**
     * Milliseconds after timerStart at which the password field appears.
     */
    private static final long INPUT_DELAY = 7 * 1000;
    private static final String TIMER_START = "timerStart";
    /**
     * Saved-state key for loginPass; it has the same text as ARG_PASS but lives in a different
     * bundle.
     */
    private static final String PASS = "pass";
    public static final int ONE_SECOND_MILLIS = 1000;
    public static final int READ_DELAY = 500;

    private TextView phone;
    private TextView timer;
    private ImageView loader;
    private TextView repeatSms;
    private TextInputLayout passWrapper;
    private View loaderWrapper;
    private long timerStart;
    private boolean stopped;

    /**
     * The animation runs just before drawing, so passWrapper has been laid out and getHeight is
     * non-zero. The loader starts shifted up by the field's height and slides back to 0.
     */
    private Runnable showPass = new Runnable() {
        @Override
        public void run() {
            passWrapper.setVisibility(View.VISIBLE);
            passWrapper.setAlpha(0);
            AnimationUtils.executeBeforeDraw(passWrapper, () -> {
                passWrapper.animate().alpha(1);
                loaderWrapper.setTranslationY(-passWrapper.getHeight());
                loaderWrapper.animate().translationY(0);
            });
        }
    };
    private Runnable showRepeatBtn = new Runnable() {
        @Override
        public void run() {
            repeatSms.setVisibility(View.VISIBLE);
            repeatSms.setAlpha(0);
            // Clearing the listener drops the fade-out listener set in onClick, which would
            // otherwise hide the button again when this fade-in ends.
            repeatSms.animate().setListener(null).alpha(1);
        }
    };

    private Runnable updateText = new Runnable() {
        @Override
        public void run() {
            // Integer division drops partial seconds. For example, 25,500 ms elapsed gives 25, so
            // 35 is shown; after 61 s, max(-1, 0) gives 0.
            long time = Math.max(60 - (System.currentTimeMillis() - timerStart) / ONE_SECOND_MILLIS, 0);

            // At zero the loader area is hidden. It is shown again if onClick resets timerStart.
            if (time <= 0) {
                loaderWrapper.setVisibility(View.GONE);
            } else {
                loaderWrapper.setVisibility(View.VISIBLE);
            }

            timer.setText(L10n.localizePlural("auth_timer", (int) time));
            // The task reposts itself every second until onStop sets stopped.
            if (!stopped) {
                timer.postDelayed(this, ONE_SECOND_MILLIS);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_auth_verification_dgvg_sms, container, false);

        loader = (ImageView) root.findViewById(drug.vokrug.mvp.R.id.loader);
        getAuthActivity().createLoader(loader);

        phone = (TextView) root.findViewById(drug.vokrug.mvp.R.id.phone);
        timer = (TextView) root.findViewById(R.id.timer);
        loaderWrapper = root.findViewById(R.id.loader_wrapper);

        EditText pass = (EditText) root.findViewById(R.id.pass);
        passWrapper = (TextInputLayout) root.findViewById(R.id.passWrapper);
        setupPassInput(pass, passWrapper, "auth_pass_hint");

        repeatSms = (TextView) root.findViewById(R.id.repeat_sms);
        repeatSms.setOnClickListener(this);
        repeatSms.setText(L10n.localize("auth_repeat_pass_sending"));
        repeatSms.setTextColor(getResources().getColor(R.color.dgvg_main));
        repeatSms.setBackground(DrawableFactory.createButton(android.R.color.white, getActivity()));

        // A fresh start begins the timer now. After recreation the saved start is reused, and the
        // current time is the fallback if the key is missing.
        if (savedInstanceState == null) {
            timerStart = System.currentTimeMillis();
        } else {
            timerStart = savedInstanceState.getLong(TIMER_START, System.currentTimeMillis());
        }

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UnifyStatistics.clientScreenWaitSms();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored so that onStart can show the password dialog again after recreation.
            loginPass = savedInstanceState.getString(PASS);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
        // The dialog is shown again only when ARG_SHOW_PASS is set and a password was already used
        // for login.
        if (getArguments() != null && getArguments().getBoolean(ARG_SHOW_PASS, false) && !TextUtils.isEmpty(loginPass)) {
            showPassDialog(loginPass);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Example: if 10 s have passed, the field is shown at once and the repeat button in 50 s.
        // If 3 s have passed, the field appears in 4 s and the button in 57 s.
        long spend = System.currentTimeMillis() - timerStart;
        if (spend >= REPEAT_TIMER) {
            repeatSms.setVisibility(View.VISIBLE);
            passWrapper.setVisibility(View.VISIBLE);
            loaderWrapper.setVisibility(View.VISIBLE);
        } else {
            loader.postDelayed(showRepeatBtn, REPEAT_TIMER - spend);
            if (spend > INPUT_DELAY) {
                passWrapper.setVisibility(View.VISIBLE);
            } else {
                loader.postDelayed(showPass, INPUT_DELAY - spend);
            }
        }

        loader.post(updateText);

        AuthActivity activity = getAuthActivity();
        String phoneNumber = activity.getFullPhone();
        phone.setText("+" + phoneNumber);

        Bundle arguments = getArguments();
        if (arguments != null) {
            String pass = arguments.getString(ARG_PASS);
            // This check runs on every resume. If a login has already happened the screen
            // finishes; otherwise a password passed in the arguments is used.
            if (Components.getClientCore().isLogined()) {
                activity.finishWithOKResult();
            } else if (!TextUtils.isEmpty(pass)) {
                loginAndShowPass(pass);
            }    // если передан пароль - авторизоваться по нему
        }
    }

    void loginAndShowPass(String pass) {
        login(pass, ILoginService.AuthType.OTHER);
    }

    @Override
    protected void passInputChanges() {
        // Logs in as soon as the typed password becomes valid, without waiting for the done
        // action.
        if (isValidPass()) login(getAuthActivity().passInput, ILoginService.AuthType.MANUAL);
    }

    @Override
    protected boolean passInputDone() {
        // Returning true consumes the editor action; for an invalid password it returns false.
        if (isValidPass()) {
            AuthActivity activity = getAuthActivity();
            login(activity.passInput, ILoginService.AuthType.MANUAL);
            return true;
        }
        return false;
    }

    @Override
    public void passFromSms(String pass) {
        loginAndShowPass(pass);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
        // All three tasks are removed here, and onResume schedules them again from timerStart.
        loader.removeCallbacks(showRepeatBtn);
        loader.removeCallbacks(showPass);
        loader.removeCallbacks(updateText);
    }

    void onIncorrectData() {
        // A wrong password triggers a new password request over SMS.
        requestPassRecovery(AuthActivity.VERIFICATION_PROVIDER_SMS);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.repeat_sms) {
            UnifyStatistics.clientTapRerequestPass();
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

            // Resetting the start makes the countdown run again from 60. The repeat button is not
            // rescheduled here.
            timerStart = System.currentTimeMillis();
            loader.post(updateText);

            requestPassRecovery(AuthActivity.VERIFICATION_PROVIDER_SMS);
        }
    }

    @Override
    String abTitle() {
        return "auth_page_wait_pass";
    }

    @Override
    boolean abVisible() {
        return true;
    }

    @Override
    boolean backPossible() {
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong(TIMER_START, timerStart);
        // loginPass is saved only when set; onCreate then reads null for the missing key.
        if (loginPass != null) {
            outState.putString(PASS, loginPass);
        }
        super.onSaveInstanceState(outState);
    }
}
