/*
 * Screen for phone verification through LoginService's Prirovel flow. On first creation it starts
 * verification with the token and phone from its arguments and registers itself as the listener.
 * Stage callbacks for step 1 (initiate) and step 2 (finalize) update labels, icons and flags,
 * which persist in saved state. A timeout read from PrirovelConfig and measured from timerStart
 * sends timeoutVerification. It is held back while the screen is paused. onSuccess dispatches on a
 * command code: code 0 logs in, several codes fall back to the SMS screen, and code 7 opens social
 * auth. onFail returns to the landing screen.
 */
package drug.vokrug.activity.auth;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirovel.mobile.verification.VerificationError;

import drug.vokrug.R;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.login.ILoginService;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.LoginService;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public class AuthFragmentVerificationPrirovelVoice extends AuthFragmentVerification implements LoginService.IPrirovelVerificationListener {

    /**
     * Argument keys written by create and read once in onCreate.
     */
    public static final String ARG_PHONE = "phone";
    public static final String ARG_TOKEN = "token";

    /**
     * Saved-state keys, used so that the timer, password, token, phone and stage flags survive
     * recreation.
     */
    private static final String TIMER_START = "timerStart";
    private static final String PASS = "pass";
    private static final String STAGE_STARTED_INITIATE = "stageStartedInitiate";
    private static final String STAGE_COMPLETED_INITIATE = "stageCompletedInitiate";
    private static final String STAGE_STARTED_FINALIZE = "stageStartedFinalize";
    private static final String STAGE_COMPLETED_FINALIZE = "stageCompletedFinalize";
    private static final String PHONE = "phone";
    private static final String TOKEN = "token";
    private TextView textViewPhone;
    private ImageView loader;
    private long timerStart;
    /**
     * True from onPause until the next onResume. It tells onResume that the pending timeout was
     * removed and must be posted again.
     */
    private boolean timeoutRemoved;

    /**
     * Starts empty. It becomes null if the argument or saved key is missing, which is why
     * onSaveInstanceState checks for null.
     */
    private String token = "";
    private String phone = "";

    private LocalizedTextView stepWait;
    private LocalizedTextView stepFinish;
    private ImageView iconStepWait;
    private ImageView iconStepFinish;

    private boolean stageStartedInitiate;
    private boolean stageCompletedInitiate;
    private boolean stageStartedFinalize;
    private boolean stageCompletedFinalize;

    /**
     * ARG_PROCEED_FILL_DATA is always written here, so switchToSmsVerification's getBoolean reads
     * the caller's value and not the false default.
     */
    public static AuthFragmentVerificationPrirovelVoice create(String token, String phone, boolean fillData) {
        Bundle args = new Bundle();
        args.putString(ARG_TOKEN, token);
        args.putString(ARG_PHONE, phone);
        args.putBoolean(ARG_PROCEED_FILL_DATA, fillData);
        AuthFragmentVerificationPrirovelVoice fr = new AuthFragmentVerificationPrirovelVoice();
        fr.setArguments(args);
        return fr;
    }

    /**
     * Reports a timed-out verification for the current token and phone; it is posted on the loader
     * view.
     */
    private Runnable sendVerificationFailedCommand = () -> {
        Components.getLoginService().timeoutVerification(token, phone);
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Verification starts only on first creation. A recreated instance reconnects through the
        // listener registration in onResume.
        if (savedInstanceState != null) {
            token = savedInstanceState.getString(TOKEN);
            phone = savedInstanceState.getString(PHONE);
        } else {
            Bundle arguments = getArguments();
            if (arguments != null) {
                token = arguments.getString(ARG_TOKEN);
                phone = arguments.getString(ARG_PHONE);
            }
            try {
                // Any exception is only logged, so the screen stays up and the timeout scheduled
                // in onViewCreated still fires.
                Components.getLoginService().verifyPhoneByPrirovel(token, phone, this);
            } catch (Exception e) {
                CrashCollector.logException(e);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_auth_verification_prirovel_voice, container, false);

        loader = root.findViewById(drug.vokrug.mvp.R.id.loader);
        AuthActivity authActivity = getAuthActivity();
        if (authActivity != null) {
            authActivity.createLoader(loader);
        }
        textViewPhone = root.findViewById(R.id.label_phone);
        stepWait = root.findViewById(R.id.label_flow_step_wait);
        stepFinish = root.findViewById(R.id.label_flow_step_finish);
        iconStepWait = root.findViewById(R.id.icon_flow_step_wait);
        iconStepFinish = root.findViewById(R.id.icon_flow_step_finish);

        if (savedInstanceState != null) {
            loginPass = savedInstanceState.getString(PASS);
            timerStart = savedInstanceState.getLong(TIMER_START, System.currentTimeMillis());
        } else {
            timerStart = System.currentTimeMillis();
        }

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UnifyStatistics.clientScreenWaitCall();

        // Each flag is restored only when its key exists. A set flag replays the same UI change
        // that the live callback makes.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(STAGE_STARTED_INITIATE)) {
                stageStartedInitiate = savedInstanceState.getBoolean(STAGE_STARTED_INITIATE, false);
                if (stageStartedInitiate) setupUiStageStarted(1);
            }

            if (savedInstanceState.containsKey(STAGE_STARTED_FINALIZE)) {
                stageStartedFinalize = savedInstanceState.getBoolean(STAGE_STARTED_FINALIZE, false);
                if (stageStartedFinalize) setupUiStageStarted(2);
            }

            if (savedInstanceState.containsKey(STAGE_COMPLETED_INITIATE)) {
                stageCompletedInitiate = savedInstanceState.getBoolean(STAGE_COMPLETED_INITIATE, false);
                if (stageCompletedInitiate) setupUiStageCompleted(1);
            }

            if (savedInstanceState.containsKey(STAGE_COMPLETED_FINALIZE)) {
                stageCompletedFinalize = savedInstanceState.getBoolean(STAGE_COMPLETED_FINALIZE, false);
                if (stageCompletedFinalize) setupUiStageCompleted(2);
            }
        }

        PrirovelConfig config = PrirovelConfig.parse();

        // Example: with a 30,000 ms timeout and 12,000 ms spent, the command is posted for 18,000
        // ms. With 30,000 ms or more spent, it is sent immediately.
        long spent = System.currentTimeMillis() - timerStart;
        timeoutRemoved = false;
        if (spent >= config.getTimeout()) {
            Components.getLoginService().timeoutVerification(token, phone);
        } else {
            loader.postDelayed(sendVerificationFailedCommand, config.getTimeout() - spent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String localizedPhone = "+" + phone;
        textViewPhone.setText(localizedPhone);
        // Registered on every resume, so callbacks reach this instance even after recreation, when
        // verifyPhoneByPrirovel is not called again.
        Components.getLoginService().setPrirovelVerificationListener(this);
        if (timeoutRemoved) {
            timeoutRemoved = false;
            // The remaining time is counted from the original timerStart, not from the resume. If
            // it is already negative, max posts the command with no delay.
            long remaining = PrirovelConfig.parse().getTimeout() - (System.currentTimeMillis() - timerStart);
            loader.postDelayed(sendVerificationFailedCommand, Math.max(0, remaining));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("PRIROVEL", "remove timeout callback");
        // The pending timeout is dropped on pause. It is scheduled again in onViewCreated or onResume.
        loader.removeCallbacks(sendVerificationFailedCommand);
        timeoutRemoved = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels the ongoing verification when the user leaves by going back.
        Components.getLoginService().cancelPhoneVerificationByPrirovel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong(TIMER_START, timerStart);
        if (loginPass != null) {
            outState.putString(PASS, loginPass);
        }
        if (phone != null) {
            outState.putString(PHONE, phone);
        }
        if (token != null) {
            outState.putString(TOKEN, token);
        }
        // All stage flags are always written, so after recreation every containsKey check in
        // onViewCreated succeeds.
        outState.putBoolean(STAGE_STARTED_INITIATE, stageStartedInitiate);
        outState.putBoolean(STAGE_COMPLETED_INITIATE, stageCompletedInitiate);
        outState.putBoolean(STAGE_STARTED_FINALIZE, stageStartedFinalize);
        outState.putBoolean(STAGE_COMPLETED_FINALIZE, stageCompletedFinalize);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStageStart(int step) {
        setupUiStageStarted(step);
        switch (step) {
            case 1:
                stageStartedInitiate = true;
                break;

            case 2:
                stageStartedFinalize = true;
                break;
        }
    }

    private void setupUiStageStarted(int step) {
        switch (step) {
            case 1: {
                stepWait.setTextColor(getResources().getColor(R.color.text_gray));
                break;
            }

            case 2: {
                stepFinish.setTextColor(getResources().getColor(R.color.text_gray));
                break;
            }
        }
    }

    @Override
    public void onStageSuccess(int step) {
        // The icon is shown first, then the completed stage is recorded in statistics and in the
        // saved flag.
        setupUiStageCompleted(step);
        switch (step) {
            case 1: {
                UnifyStatistics.clientCallVerifyInitiate();
                stageCompletedInitiate = true;
                break;
            }

            case 2: {
                UnifyStatistics.clientCallVerifyFinalize();
                stageCompletedFinalize = true;
                break;
            }
        }
    }

    private void setupUiStageCompleted(int step) {
        switch (step) {
            case 1: {
                iconStepWait.setVisibility(View.VISIBLE);
                break;
            }

            case 2: {
                iconStepFinish.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public void onStageFailure(int step, VerificationError error) {
        switch (step) {
            case 1: {
                if (error != null) {
                    UnifyStatistics.clientCallVerifyInitiateFail(String.valueOf(error.getErrorCode()));
                }
                break;
            }

            case 2: {
                if (error != null) {
                    UnifyStatistics.clientCallVerifyFinalizeFail(String.valueOf(error.getErrorCode()));
                }
                break;
            }
        }
    }

    @Override
    public void onSuccess(Object[] arr) {
        // The work runs on the UI thread because it changes fragments. arr[0] must be a Long
        // command code, and for code 0 arr[1] must be the password String.
        ThreadingUtils.runOnUIThread(() -> {
            int cmd = ((Long) arr[0]).intValue();
            switch (cmd) {
                case 0:
                    UnifyStatistics.clientCallVerifyCheck();
                    login((String)arr[1], ILoginService.AuthType.OTHER);
                    break;
                case 1:
                    UnifyStatistics.clientCallVerifyCheckFail("token_is_not_verified");
                    switchToSmsVerification();
                    break;
                case 3:
                    UnifyStatistics.clientCallVerifyCheckFail("invalid_provider_type");
                    switchToSmsVerification();
                    break;
                case 4:
                    UnifyStatistics.clientCallVerifyCheckFail("invalid_provider_id");
                    switchToSmsVerification();
                    break;
                case 5:
                    UnifyStatistics.clientCallVerifyCheckFail("invalid_result_cmd");
                    switchToSmsVerification();
                    break;
                // Code 6 falls back to SMS without a statistics event. Code 2 and unknown codes do
                // nothing.
                case 6:
                    switchToSmsVerification();
                    break;
                // Code 7 leaves phone verification for social auth, if the activity is still
                // attached.
                case 7:
                    AuthActivity authActivity = getAuthActivity();
                    if(authActivity != null){
                        authActivity.goToSocialAuth();
                    }
                    break;
                default:
                    break;
            }
        });
    }

    private void switchToSmsVerification() {
        AuthActivity authActivity = getAuthActivity();
        if (authActivity != null) {
            // The SMS screen receives only the fill-data flag, with no ARG_PASS or ARG_SHOW_PASS,
            // so it waits for an SMS or typed input.
            AuthFragmentVerificationDgvgSms newFragment = new AuthFragmentVerificationDgvgSms();
            Bundle args = new Bundle();
            args.putBoolean(ARG_PROCEED_FILL_DATA, getArguments().getBoolean(ARG_PROCEED_FILL_DATA));
            newFragment.setArguments(args);
            authActivity.switchCurrentFragment(newFragment);
            authActivity.waitForSms();
        }
    }

    @Override
    public void onFail() {
        // A failure is treated as the server not responding.
        showTimeout();
    }

    private void showTimeout() {
        ThreadingUtils.runOnUIThread(() -> {
            AuthActivity authActivity = getAuthActivity();
            if (authActivity != null) {
                // Returns to the landing screen and then shows an info dialog with the localized
                // key.
                authActivity.gotoFragment(new AuthFragmentLanding());
                authActivity.showInfoDialog("server_doesnt_respond_try_again_later", null);
            }
        });
    }

    @Override
    String abTitle() {
        // Localization key for the action bar title; the action bar is visible and back is allowed
        // on this screen.
        return "auth_page_confirm_cell";
    }

    @Override
    boolean abVisible() {
        return true;
    }

    @Override
    boolean backPossible() {
        return true;
    }

}
