/*
 * Phone sign-up screen. The registration button is enabled only while the use-case validity flow
 * reports a valid number. A tap asks the navigator for confirmation, shows the loader and starts
 * registration. Each registration error state from the auth error flow closes that loader, shows a
 * dialog and moves the auth state back to REGISTRATION or on to LOGIN. Every subscription made
 * from onStart, including those made from a tap or an error, is stored in the shared
 * onStartSubscription composite.
 */
package drug.vokrug.activity.auth

import android.os.Bundle
import android.view.View
import com.lannetia.auth.presentation.SocialAuthFragment
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.databinding.FragmentAuthRegBinding
import drug.vokrug.filterIsTrue
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError

/**
 * Sign-up by phone: region and number, then the registration button. The number is confirmed
 * through the auth navigator before the registration request goes out; the server's answer comes
 * back as an auth state (errors are handled here, verification and success by the activity).
 * The social sign-up buttons sit below, in a child SocialAuthFragment.
 */
class AuthFragmentReg : AuthFragmentPhoneInput(R.layout.fragment_auth_reg) {

    private val binding by viewBinding(FragmentAuthRegBinding::bind)

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        binding.title.text = L10n.localize("registration")
        binding.subtitle.text = L10n.localize("auth_please_select_country_and_enter_phone")
        binding.authAlternativesLabel.root.visibility = View.VISIBLE
        binding.registrationButton.text = L10n.localize("auth_page_reg")
        // The button starts disabled because onViewCreated runs before onStart, where the validity
        // flow first sets it.
        binding.registrationButton.isEnabled = false
        binding.registrationButton.setOnClickListener { onRegistrationClick() }
        // After recreation the fragment manager restores the child, and replacing it again would
        // throw away its state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.social_auth_container, SocialAuthFragment())
                .commit()
        }
    }

    override fun onStart() {
        super.onStart()
        UnifyStatistics.clientScreenRegPhoneInput()

        // The subscription runs on the IO scheduler but is observed on the UI thread, because its
        // result toggles a view.
        IOScheduler.subscribeOnIO(authUseCases.isValidPhoneNumberFlow())
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { binding.registrationButton.isEnabled = it }
            .storeToComposite(onStartSubscription)

        // Every emitted state goes to onAuthError, which ignores states that are not registration
        // errors.
        IOScheduler.subscribeOnIO(authUseCases.getAuthErrorStateFlow())
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault(::onAuthError)
            .storeToComposite(onStartSubscription)
    }

    private fun onRegistrationClick() {
        // The tap is tracked even if the user then declines the confirmation.
        authStatUseCase.trackRegTap("NewAccount", "Next")
        // The number goes to the server only once the user has confirmed it (or the config skips
        // the confirmation).
        authNavigator.confirmRegistration(authActivity)
            .filterIsTrue()
            .subscribeWithLogError {
                // The loader opens before the request, and each error branch below closes it
                // first.
                authActivity.showLoaderDialog()
                authUseCases.register()
            }
            .storeToComposite(onStartSubscription)
    }

    private fun onAuthError(state: AuthState) {
        when (state) {
            AuthState.REGISTRATION_ERROR_ALREADY_REGISTERED,
            AuthState.REGISTRATION_ERROR_ALREADY_REGISTERED_NEVER_LOGGINED -> {
                // The loader is closed before the choice dialog so that the dialog is not left
                // under it.
                authActivity.closeLoaderDialog()
                // Yes goes to the log-in with the same number; no stays here to change it.
                authNavigator.showAlreadyRegisteredChoice(authActivity)
                    .subscribeWithLogError { login ->
                        authUseCases.setAuthState(if (login) AuthState.LOGIN else AuthState.REGISTRATION)
                    }
                    .storeToComposite(onStartSubscription)
            }
            AuthState.REGISTRATION_ERROR_INCORRECT_PHONE_NUMBER -> {
                authActivity.closeLoaderDialog()
                authActivity.showInfoDialog("registration_wrong_phone", null)
                // Going back to REGISTRATION lets the user edit the number and tap again. For
                // example, a wrong number shows the "registration_wrong_phone" dialog and then
                // leaves the screen ready for a retry.
                authUseCases.setAuthState(AuthState.REGISTRATION)
            }
            AuthState.REGISTRATION_ERROR_TIMEOUT -> {
                authActivity.closeLoaderDialog()
                // A timeout is handled like the other errors: a dialog is shown and the same state
                // is reset, so the retry starts from this screen.
                authActivity.showInfoDialog("server_doesnt_respond_try_again_later", null)
                authUseCases.setAuthState(AuthState.REGISTRATION)
            }
            AuthState.REGISTRATION_ERROR_UNKNOWN_ERROR -> {
                authActivity.closeLoaderDialog()
                authActivity.showInfoDialog("error", null)
                authUseCases.setAuthState(AuthState.REGISTRATION)
            }
            else -> Unit
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The statistics event is sent after the base class has handled the back press.
        authStatUseCase.trackRegOpenScreen("FirstPage", "NewAccount")
    }

    /**
     * When the button is enabled this acts as a tap and runs onRegistrationClick. Otherwise it
     * only moves focus to the button.
     */
    override fun phoneInputDone(): Boolean {
        with(binding.registrationButton) {
            when (isEnabled) {
                true -> performClick()
                else -> requestFocus()
            }
        }
        // The event is always reported as handled, whichever branch ran.
        return true
    }
}
