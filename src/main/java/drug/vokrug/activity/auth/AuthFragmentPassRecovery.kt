/*
 * Drives the password-recovery phone screen. It enables the continue button while the entered
 * number is valid. On tap it logs the tap, then opens a phone confirmation dialog unless one is
 * already open. Confirming asks the activity to check permissions, and once they are granted the
 * recovery request is sent. While the fragment is started, auth error states arrive and are shown
 * as info dialogs. In the not-registered case, a positive answer runs the activity's back handling
 * and sets the auth state to registration or landing. Start-bound subscriptions end on stop, while
 * the dialog subscription lives until destroy.
 */
package drug.vokrug.activity.auth

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.dagger.Components
import drug.vokrug.disposeOnDestroy
import drug.vokrug.disposeOnStop
import drug.vokrug.databinding.FragmentAuthPassRecoveryBinding
import drug.vokrug.setOnClickListener
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class AuthFragmentPassRecovery : AuthFragmentPhoneInput(R.layout.fragment_auth_pass_recovery) {

    private val binding: FragmentAuthPassRecoveryBinding by viewBinding(FragmentAuthPassRecoveryBinding::bind)

    /**
     * Starts out disposed, so the first click always opens the dialog.
     */
    var passRecoveryDisposable : Disposable = Disposables.disposed()

    /**
     * Every subscription made here goes into onStartSubscription, whether it is a fresh dialog
     * from an error state or the navigator's stored result in onStart.
     */
    private fun handleConfirmRegistration(source: Maybe<Boolean>) {
        source
                .subscribeWithLogError { result -> onRegistrationCheckResult(result) }
                .storeToComposite(onStartSubscription)
    }

    /**
     * True leaves this screen and moves the flow toward registration. False returns focus and the
     * keyboard to the phone field so the user can edit the number.
     */
    private fun onRegistrationCheckResult(result: Boolean) {
        if (result) {
            authActivity.onBackPressed()
            onConfirmRegistration()
        } else {
            phoneView.editText?.run(::requestKeyboardForView)
        }
    }

    fun onButtonClicked() {
        // This logging chain runs on every click, even when the dialog is already open.
        // firstElement takes only the current phone, and an error becomes an empty string so the
        // tap is still logged.
        authUseCases.getFullPhone()
            .firstElement()
            .onErrorReturn(::errorToEmptyString)
            .subscribeOnIO()
            .subscribeWithLogError(::trackRecoveryContinue)
            .disposeOnDestroy(this)

        // the phone confirmation dialog is still pending
        if (!passRecoveryDisposable.isDisposed) {
            return
        }

        // Opening is logged on subscribe, and the choice is handled on the UI thread because it
        // touches views.
        passRecoveryDisposable = authNavigator.confirmEnteredPhoneNumber(authActivity)
                .doOnSubscribe { trackPhoneConfirmOpened() }
                .observeOn(UIScheduler.uiThread())
                .subscribeWithLogError(::handleConfirmChoice)
    }

    private fun trackRecoveryContinue(phone: String) {
        authStatUseCase.trackAuthTap(screen = "PassRecovery", param1 = "Continue", param2 = phone)
        UnifyStatistics.clientTapRequestPass(phone, "PassRecovery")
    }

    /**
     * On Confirm nothing is sent directly: the recovery request happens only in
     * permissionsGranted, after the activity's permission check.
     */
    private fun handleConfirmChoice(result: Boolean) {
        authStatUseCase.trackAuthTap(screen = "PhoneConfirmDialog", param1 = if (result) "Confirm" else "ChangePhone")
        if (result) {
            (activity as AuthActivity?)?.checkAndRequestPermissions()
        } else {
            authStatUseCase.trackAuthOpenScreen(screen = "PassRecovery", param1 = "PhoneConfirmDialog")
            phoneView.editText?.run(::requestKeyboardForView)
        }
    }

    private fun trackPhoneConfirmOpened() {
        authStatUseCase.trackAuthOpenScreen(screen = "PhoneConfirmDialog", param1 = "PassRecovery")
    }

    private fun errorToEmptyString(t: Throwable): String {
        return ""
    }

    /**
     * Reads the registration flag once and maps it to a state, e.g. true gives REGISTRATION and
     * false gives LANDING. The state is set on the UI thread, and the work is cancelled if the
     * fragment stops first.
     */
    private fun onConfirmRegistration() {
        authUseCases.isPhoneNumberRegistrationEnabledFlow()
            .firstElement()
            .map<AuthState> { phoneRegEnabled: Boolean ->
                if (phoneRegEnabled) AuthState.REGISTRATION else AuthState.LANDING
            }
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(authUseCases::setAuthState)
            .disposeOnStop(this)
    }

    /**
     * Each error state maps to one localized message key, except not-registered, which opens a
     * choice dialog. Any other state is ignored.
     */
    private fun handleAuthState(state: AuthState) {
        val activity = authActivity
        when (state) {
            AuthState.PASS_RECOVERY_ERROR_TOO_MANY_ATTEMPTS -> {
                showErrorInfoUI(activity, "too_many_tries_for_today")
            }
            AuthState.PASS_RECOVERY_ERROR_NOT_REGISTERED -> {
                handleConfirmRegistration(
                    activity.authNavigator
                        .passRecoveryErrorConfirmRegistration(activity)
                        .map { confirmed: Boolean ->
                            val component = if (confirmed) {
                                activity.authStatUseCase.trackRegOpenScreen(screen = "NewAccount", param1 = "NotRegisteredDialog")
                                "CreateAccount"
                            } else {
                                activity.authStatUseCase.trackRegOpenScreen(screen = "PassRecovery", param1 = "NotRegisteredDialog")
                                "Cancel"
                            }
                            activity.authStatUseCase.trackAuthTap(screen = "NotRegisteredDialog", param1 = component)
                            confirmed
                        }
                )
            }
            AuthState.PASS_RECOVERY_TIMEOUT -> {
                showErrorInfoUI(activity, "server_doesnt_respond_try_again_later")
            }
            AuthState.PASS_RECOVERY_ERROR -> {
                showErrorInfoUI(activity, "streaming_start_error")
            }
            else -> {
                // Do nothing
            }
        }
    }

    private fun showErrorInfoUI(activity: FragmentActivity, textKey: String) {
        commonNavigator.showInfoUi(activity, L10n.localize("ok"), L10n.localize("error"), L10n.localize(textKey))
    }

    /**
     * Opened from registration, it uses the default back behaviour. Otherwise it returns to login
     * by setting the LOGIN state, which does nothing if the auth use cases are unavailable.
     */
    override fun onBackPressed() {
        if (authActivity.isOpenedFromReg) {
            authStatUseCase.trackRegOpenScreen(screen = "NewAccount", param1 = "NotRegisteredDialog")
            super.onBackPressed()
        } else {
            authStatUseCase.trackAuthOpenScreen(screen = "LoginWithPhone", param1 = "PassRecovery")
            Components.getAuthUseCasesNullable()?.setAuthState(AuthState.LOGIN)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any confirmation dialog subscription still open, since it is not bound to stop.
        passRecoveryDisposable.dispose()
    }

    override fun onStart() {
        super.onStart()
        // Button enablement follows validity for as long as the fragment is started.
        authUseCases.isValidPhoneNumberFlow()
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault(binding.continueButton::setEnabled)
                .disposeOnStop(this)

        authUseCases.getAuthErrorStateFlow()
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
                .subscribeDefault(::handleAuthState)
                .disposeOnStop(this)

        // Also subscribes to the navigator's result for the not-registered dialog, handled the
        // same way as an answer from a freshly opened dialog.
        handleConfirmRegistration(
            authNavigator.getRecoveryErrorConfirmRegistrationResult(authActivity)
        )
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        binding.apply {
            super.onViewCreated(root, savedInstanceState)
            title.text = L10n.localize("auth_page_login_action")
            subtitle.text = L10n.localize("auth_pass_recovery_description")
            continueButton.apply {
                text = L10n.localize("auth_dialog_stay_please_no")
                // Stays disabled until the validity flow subscribed in onStart emits true.
                isEnabled = false
                setOnClickListener(::onButtonClicked)
            }
            UnifyStatistics.clientScreenRecoveryPhoneInput()
        }
    }

    override fun permissionsGranted(phone : Boolean) {
        super.permissionsGranted(phone)
        // Reached after the user confirmed the phone and the permission check finished.
        authUseCases.recoveryPassword()
    }

    /**
     * Acts as the keyboard "done" action: it clicks only when the button is enabled and reports
     * whether it did.
     */
    override fun phoneInputDone(): Boolean {
        with(binding.continueButton) {
            if (isEnabled) performClick()
            return isEnabled
        }
    }
}
