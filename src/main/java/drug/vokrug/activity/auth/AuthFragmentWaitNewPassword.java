/*
 * Runs the phone-number change step in which the user enters a password sent for the new number.
 * onCreate subscribes to the login service's command answers on the main thread, and
 * handleCommandAnswer routes them by command code to the success or failure handlers. A valid
 * typed password, or one delivered by SMS, is sent through changePhone, and requestPassRecovery
 * asks the server for a new password. The activity's passInput field is shared state: it must hold
 * the password before changePhone and onChangePhoneSuccess read it.
 */
package drug.vokrug.activity.auth;

import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.preference.PreferenceManager;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.RxUtilsKt;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.LoginService;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.PhoneAuthCredentials;
import drug.vokrug.uikit.dialog.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class AuthFragmentWaitNewPassword extends AuthFragmentVerificationDgvgSms {
    @Override
    String abTitle() {
        return "change_number_title_new_password";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginService loginService = Components.getLoginService();
        // The subscription goes into onCreateSubscription. observeOn moves answers to the main
        // thread because every handler closes or shows dialogs. An error is only logged, and in
        // RxJava an error also ends the stream, so later answers are then not handled.
        onCreateSubscription.add(loginService.getCommandsAnswerDataPublishSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleCommandAnswer, RxUtilsKt.LOG_THROWABLE));
    }

    /**
     * Only codes 227 and 228 are handled, and any other command code is ignored. A nonzero result
     * is treated as an error code and passed to the failure handler for that command.
     */
    protected void handleCommandAnswer(LoginService.CommandsAnswerData answerData) {
        int command = answerData.getCode();
        int result = answerData.getResult();
        // Code 227 answers the password request: result 0 means the password was sent, so only the
        // loader is closed then.
        if(command == 227) {    // ответ на запрос пароля для смены номера
            if(result != 0) {
                onFailedChangePhoneRequest(result);
            } else {
                getAuthActivity().closeLoaderDialog();
            }
        } else if(command == 228) {    // ответ на смену номера
            // Result 0 means the number was changed, and any other value goes to
            // onFailedChangePhoneAccept as its error code.
            if(result == 0) {
                onChangePhoneSuccess();
            } else {
                onFailedChangePhoneAccept(result);
            }
        }
    }

    @Override
    protected void passInputChanges() {
        // An invalid password does nothing, and a valid one sends the change request at once.
        if(isValidPass()) {
            changePhone(getAuthActivity());
        }
    }

    private void changePhone(AuthActivity authActivity) {
        LoginService loginService = Components.getLoginService();
        // The answer arrives later, through the subscription, as command 228.
        loginService.changePhone(authActivity.passInput, authActivity.getFullPhone(), authActivity.countryCode);
    }

    @Override
    public void passFromSms(String pass) {
        // The SMS password is stored first because changePhone sends passInput and
        // onChangePhoneSuccess later saves it.
        getAuthActivity().passInput = pass;
        changePhone(getAuthActivity());
    }

    @Override
    protected boolean passInputDone() {
        // Returns true only when the request was sent, so an invalid password leaves the input
        // unhandled.
        if(isValidPass()) {
            changePhone(getAuthActivity());

            return true;
        }

        return false;
    }

    @Override
    protected void requestPassRecovery(long when) {
        // The when argument is not used. The loader shown here is closed when command 227 is
        // answered, and nothing is sent when there is no current user.
        AuthActivity authActivity = getAuthActivity();
        authActivity.showLoaderDialog();
        CurrentUserInfo userInfo = Components.getCurrentUser();
        if(userInfo != null) {
            // This cast assumes the current user logged in with phone credentials, and any other
            // credential type throws ClassCastException.
            String phone = ((PhoneAuthCredentials)userInfo.getAuthInfo()).phone;
            LoginService loginService = Components.getLoginService();
            loginService.requestChangePhone(phone, authActivity.getFullPhone(), authActivity.countryCode);
        }
    }

    public void onChangePhoneSuccess() {
        AuthActivity authActivity = getAuthActivity();
        authActivity.closeLoaderDialog();

        String fullPhone = getAuthActivity().getFullPhone();
        String password = authActivity.passInput;
        // The plain password is saved with the new phone and country code, so later logins use the
        // new number.
        Components.getAuthStorage()
                .save(AuthCredentials.createWithPlainPasswordPhone(fullPhone, password, authActivity.countryCode));

        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(authActivity).edit();
        // The auto_enter preference is set to true so the next start can log in without prompting.
        // apply writes it asynchronously.
        edit.putBoolean(authActivity.getString(R.string.auto_enter), true);
        edit.apply();

        // The completion screen is started before finish, so the user lands on it rather than on
        // the screen behind.
        ChangePhoneCompleteActivity.start(getActivity(), fullPhone);

        authActivity.finish();

    }

    private void onFailedChangePhoneRequest(int errorCode) {
        AuthActivity authActivity = getAuthActivity();
        authActivity.closeLoaderDialog();

        // The statistic is sent first, for every code, before the dialog is chosen.
        onFailedChangePhoneRequestSendStat(errorCode);

        // Codes 4 and 5 share one message. Code 3 also goes back a screen, code 6 uses a
        // finish-button dialog, and every other code, including -1, gets the generic wrong-number
        // text.
        switch (errorCode) {
        case 4:
        case 5:   // превышено допустимое количество попыток
            ConfirmDialog.showTextWithOkButton(getActivity(), L10n.localize("ok"), L10n.localize("change_number_error_attempts_limit"));
            break;
        case 3:   // номер уже занят
            ConfirmDialog.showTextWithOkButton(getActivity(), L10n.localize("ok"), L10n.localize("change_number_error_occupied"));
            getActivity().onBackPressed();
            break;
        case 6:   // смена номера заблокирована для региона
            ConfirmDialog.showTextWithFinishButton(getActivity(), L10n.localize("ok"), L10n.localize("change_number_blocked_for_region"));
            break;
        default:
            ConfirmDialog.showTextWithOkButton(getActivity(), L10n.localize("ok"), L10n.localize("mt_confirm_failed_wrong_number"));
            break;

        }
    }

    /**
     * Codes without a case, such as 0 or 7, send no event, and -1 is reported as a timeout.
     */
    private void onFailedChangePhoneRequestSendStat(int errorCode) {
        switch (errorCode) {
            case 1:
                UnifyStatistics.clientRequestPassFail("wrong_current_cell");
                break;
            case 2:
                UnifyStatistics.clientRequestPassFail("wrong_new_cell");
                break;
            case 4:
            case 5:
                UnifyStatistics.clientRequestPassFail("limit_exceed");
                break;
            case 3:
                UnifyStatistics.clientRequestPassFail("already_registered");
                break;
            case 6:
                UnifyStatistics.clientRequestPassFail("region_blocked");
                break;
            case -1:
                UnifyStatistics.clientRequestPassFail("timeout");
                break;
            default:
                break;
        }
    }

    private void onFailedChangePhoneAccept(int errorCode) {
        AuthActivity authActivity = getAuthActivity();
        authActivity.closeLoaderDialog();

        onFailedChangePhoneAcceptSendStat(errorCode);

        // Code 3 also goes back a screen, and unknown codes get the generic accept-error text.
        switch (errorCode) {
        case 7:  // неверный код подтверждения
            ConfirmDialog.showTextWithOkButton(authActivity, L10n.localize("ok"), L10n.localize("change_number_error_code"));
            break;
        case 6:    // время действия пароля истекло
            ConfirmDialog.showTextWithOkButton(authActivity, L10n.localize("ok"), L10n.localize("change_number_error_pass_expired"));
            break;
        case 3:  // номер уже занят
            ConfirmDialog.showTextWithOkButton(authActivity, L10n.localize("ok"), L10n.localize("change_number_error_occupied"));
            getActivity().onBackPressed();
            break;
        default:
            ConfirmDialog.showTextWithOkButton(authActivity, L10n.localize("ok"), L10n.localize("change_number_error_accept"));
            break;
        }
    }

    /**
     * These codes are read in the context of command 228, so 6 is reported as no_longer_valid here
     * but as region_blocked for the password request.
     */
    private void onFailedChangePhoneAcceptSendStat(int errorCode) {
        switch (errorCode) {
            case 7:
                UnifyStatistics.clientRequestPassFail("wrong_code");
                break;
            case 3:
                UnifyStatistics.clientRequestPassFail("already_registered");
                break;
            case 6:
                UnifyStatistics.clientRequestPassFail("no_longer_valid");
                break;
            case -1:
                UnifyStatistics.clientRequestPassFail("timeout");
                break;
            default:
                break;
        }
    }
}
