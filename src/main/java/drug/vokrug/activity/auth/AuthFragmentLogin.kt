/*
 * Drives the phone-and-password login screen. onViewCreated sets up texts, the login button, the
 * password field and the phone keyboard action. Each onStart then subscribes to the use-case flows
 * for the stored password, phone validity, password validity and auth errors, and handles the
 * results on the UI thread. The login button is enabled only while both the phone and the password
 * are valid. A tap logs a statistics event built from the region and the phone input, then calls
 * login(). Most subscriptions go into onStartSubscription; the others are disposed by the
 * lifecycle disposers on stop or destroy.
 */
package drug.vokrug.activity.auth

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.lifecycle.Lifecycle
import com.lannetia.auth.presentation.AuthActionBarState
import com.lannetia.isViewBindingAvailable
import com.lannetia.viewBinding
import com.lannetia.getViewLifecycleOwnerOrNull
import io.sellmair.disposer.disposeBy
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.databinding.FragmentAuthLoginBinding
import drug.vokrug.filterIsTrue
import drug.vokrug.regions.data.RegionInfo
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import io.reactivex.Flowable
import io.sellmair.disposer.disposers

class AuthFragmentLogin : AuthFragmentPhoneInput(R.layout.fragment_auth_login) {

    /**
     * Tied to the fragment's view, so it is only valid while the view exists; passInputDone checks
     * this before touching it.
     */
    private val binding by viewBinding(FragmentAuthLoginBinding::bind)

    private fun setupLoginButton() {
        val loginButton = binding.loginButton
        loginButton.text = L10n.localize("auth_page_login_enter")
        // Starts disabled; the combined validity subscription in onStart enables it.
        loginButton.isEnabled = false
        loginButton.setOnClickListener { onLoginClick() }
    }

    private fun onLoginClick() {
        // Only the first combined region and phone pair is taken, so each tap logs one stat. Any
        // error, including the null prefix assertion in preparePhoneStringForStats, is logged as
        // an empty string. login() runs right away without waiting for the stat.
        Flowable.combineLatest(
            authUseCases.getCurrentRegionFlow(),
            authUseCases.getCurrentPhoneInputFlow(),
            ::preparePhoneStringForStats
        )
            .subscribeOn(IOScheduler.ioScheduler())
            .firstElement()
            .onErrorReturn { String() }
            .subscribeWithLogError(::trackTapStat)
            .disposeBy(lifecycle.disposers.onDestroy)
        login()
    }

    // Strips the region prefix except for its last character; input without the prefix is returned as is.
    fun preparePhoneStringForStats(region: RegionInfo, phoneInput: String): String {
        // Example: prefix "+7" and input "+79001234567" give substring from index 1, which is
        // "79001234567".
        val phonePrefix = region.phonePrefix!!
        if (!phoneInput.startsWith(phonePrefix)) return phoneInput
        return phoneInput.substring((phonePrefix.length - 1).coerceAtLeast(0))
    }

    private fun trackTapStat(phone: String) {
        UnifyStatistics.clientTapLogin(phone)
        authStatUseCase.trackAuthTap("LoginWithPhone", "Next", phone)
    }

    private fun setupPassInput() {
        binding.pass.let { layout ->
            layout.editText?.let { editText ->
                setupPassInput(editText, layout, "auth_pass_hint")
            }
        }
    }

    private fun setupRemindPassword(): Button = binding.run {
        remindPassword.text = L10n.localize("auth_page_login_action")
        remindPassword.setOnClickListener {
            authStatUseCase.trackAuthOpenScreen("PassRecovery", "LoginWithPhone")
            authStatUseCase.trackAuthTap("LoginWithPhone", "PasswordReminder")
            // Changing the auth state is the only action here; this fragment does no navigation
            // itself.
            authUseCases.setAuthState(AuthState.PASS_RECOVERY)
        }

        remindPassword
    }

    private fun setupText() = binding.run {
        title.text = L10n.localize("enter")
        subtitle.text = L10n.localize("auth_please_select_country_and_enter_phone")
    }

    private fun showIncorrectInputDataAlert() {
        authActivity.let {
            authStatUseCase.trackAuthOpenScreen("IncorrectPhoneOrPasswordDialog", "LoginWithPhone")
            commonNavigator
                .showConfirmInfoUi(
                    parentFragmentManager,
                    L10n.localize("ok"),
                    L10n.localize("error"),
                    L10n.localize("incorrect_login_or_pass"),
                ).filterIsTrue()
                .subscribeWithLogError { authStatUseCase.trackAuthTap("IncorrectPhoneOrPasswordDialog", "Ok") }
                .let { onStartSubscription.add(it) }
        }
    }

    override val actionBarState: AuthActionBarState get() {
        // Keeps every field of the parent's action bar state and replaces only the color
        // attribute.
        return super.actionBarState.copy(actionBarColorAttr = R.attr.themeElevation00dp)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        when {
            // Which screen is reported as opened depends on whether the activity was opened from
            // registration.
            authActivity.isOpenedFromReg -> authStatUseCase.trackRegOpenScreen("NewAccount", "LoginWithPhone")
            else -> authStatUseCase.trackAuthOpenScreen("FirstPage", "LoginWithPhone")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (lifecycle.currentState != Lifecycle.State.CREATED) {
            super.onSaveInstanceState(outState)
        }
    }

    override fun onStart() {
        super.onStart()
        UnifyStatistics.clientScreenLoginPhoneInput()
        // The password is read only once. The change listener is attached after the stored text is
        // set. onStop removes it, so each start adds it once.
        IOScheduler.subscribeOnIO(authUseCases.getCurrentPasswordFlow().firstElement())
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { password ->
                binding.pass.editText?.setText(password)
                binding.pass.editText?.let { addPassChangeListener(it) }
            }
            .disposeBy(lifecycle.disposers.onStop)

        // Focus the password field once the phone number is valid, otherwise the phone field
        IOScheduler.subscribeOnIO(
            authUseCases.getCurrentRegionFlow().switchMapMaybe {
                // Each region emission triggers one fresh validity check; switchMapMaybe drops a
                // pending check when the region changes again.
                authUseCases.isValidPhoneNumberFlow().firstElement()
            }
        )
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { isValidPhone ->
                (if (isValidPhone) binding.pass else phoneView).editText?.let { requestKeyboardForView(it) }
            }
            .storeToComposite(onStartSubscription)

        // combineLatest emits nothing until both validity flows have emitted, so until then the
        // button stays disabled from setupLoginButton.
        IOScheduler.subscribeOnIO(
            Flowable.combineLatest(
                authUseCases.isValidPhoneNumberFlow(),
                authUseCases.isValidPasswordFlow()
            ) { phoneIsValid, passwordIsValid -> (phoneIsValid to passwordIsValid) }
        )
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { (phoneIsValid, passwordIsValid) ->
                binding.loginButton.isEnabled = phoneIsValid && passwordIsValid
            }
            .storeToComposite(onStartSubscription)

        IOScheduler.subscribeOnIO(
            authUseCases.getAuthErrorStateFlow().filter { it == AuthState.LOGIN_ERROR_WRONG_CREDENTIALS }
        )
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault {
                // Clears the password, shows the alert, then sets the state to LOGIN so the screen
                // leaves the wrong-credentials state.
                binding.pass.editText?.setText(EMPTY_TEXT)
                showIncorrectInputDataAlert()
                authUseCases.setAuthState(AuthState.LOGIN)
            }
            .storeToComposite(onStartSubscription)
    }

    override fun onStop() {
        super.onStop()
        // Undoes the addPassChangeListener done in onStart.
        binding.pass.editText?.let { removePassChangeListener(it) }
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        setupText()
        setupLoginButton()
        setupPassInput()
        setupRemindPassword()
        // The phone keyboard shows a Next action and no fullscreen extract UI.
        phoneView.editText?.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NEXT
        phoneView.editText?.setOnEditorActionListener { _, id, _ ->
            when (id) {
                // Returning true consumes the Next action. Returning false lets the default focus
                // move proceed.
                EditorInfo.IME_ACTION_NEXT -> isValidPassword
                else -> false
            }
        }
    }

    override fun passInputDone(): Boolean {
        // Returns false without touching the binding when the view is not available.
        if (!isViewBindingAvailable(lifecycle, getViewLifecycleOwnerOrNull())) return false
        val loginButton = binding.loginButton
        if (loginButton.isEnabled) {
            loginButton.performClick()
        }
        // True only when the button was enabled, so the click was performed.
        return loginButton.isEnabled
    }

    override fun phoneInputDone(): Boolean {
        with(binding.loginButton) {
            when (isEnabled) {
                // A valid form logs in, otherwise focus moves to the button; both cases report the
                // action as handled.
                true -> performClick()
                else -> requestFocus()
            }
        }
        return true
    }

    companion object {
        private const val EMPTY_TEXT = ""
    }
}
