/*
 * Runs the screen where the user waits for an SMS code and types it in, with all logic delegated
 * to an injected view model. onAttach injects the view model, and onCreateView binds the views and
 * forwards every edit of the code field to the view model. onViewCreated subscribes to the code
 * input state once per view. onStart subscribes to the waiting state, the phone text and
 * wrong-credential events. Every subscription works on the IO scheduler and delivers on the UI
 * thread, because each handler writes to views. The lateinit views must be bound in onCreateView
 * before onStart handlers run.
 */
package drug.vokrug.auth.presentation

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.lannetia.auth.presentation.AuthActionBarState
import com.lannetia.auth.presentation.IAuthSmsVerificationViewModel
import com.lannetia.auth.presentation.PassInputState
import com.lannetia.auth.presentation.SmsWaitingViewState

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.activity.auth.AuthFragment
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import drug.vokrug.utils.emptyness.OptionalTextWatcher

import javax.inject.Inject

open class AuthFragmentSmsVerification : AuthFragment() {

    override val actionBarState: AuthActionBarState
        get() = super.actionBarState.copy(
            abTitle = "auth_page_wait_pass",
            actionBarElevation = R.dimen.auth_flat_ab_elevation
        )

    /**
     * Set by AndroidSupportInjection in onAttach, before super.onAttach, so it is ready for
     * onCreateView and every later callback.
     */
    @Inject
    lateinit var viewModel: IAuthSmsVerificationViewModel

    /**
     * These are assigned in onCreateView. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loader: ImageView
    private lateinit var countdown: TextView
    private lateinit var phoneNumber: TextView
    private lateinit var pass: EditText
    private lateinit var repeatSms: Button
    private lateinit var passWrapper: TextInputLayout

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UnifyStatistics.clientScreenWaitSms()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_auth_verification_dgvg_sms, container, false)

        loader = view.findViewById(R.id.loader)
        countdown = view.findViewById(R.id.countdown)
        phoneNumber = view.findViewById(R.id.phone)
        passWrapper = view.findViewById(R.id.passWrapper)
        pass = view.findViewById(R.id.pass)
        setupPassInput(pass, passWrapper, "auth_pass_hint")
        // Every change pushes the whole current text, not a delta, to the view model. A null
        // Editable is skipped.
        pass.addTextChangedListener(object : OptionalTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    viewModel.setValidationCodeInput(it.toString())
                }
            }
        })

        repeatSms = view.findViewById(R.id.repeat_button)
        repeatSms.text = L10n.localize("auth_repeat_pass_sending")
        // Resending is left entirely to the view model. The button's visibility comes back through
        // applySmsWaitingState.
        repeatSms.setOnClickListener { viewModel.repeatSmsClicked() }

        return view
    }

    override fun onStart() {
        super.onStart()
        // The waiting-state stream drives visibility of the loader, input, timer and resend button
        // through applySmsWaitingState.
        onStartSubscription.add(
            viewModel.verificationViewStateFlow
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault(::applySmsWaitingState)
        )

        onStartSubscription.add(
            viewModel.phoneInfoTextFlow
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault(phoneNumber::setText)
        )

        // Any emission, whatever the AuthState, clears the code and shows the error dialog.
        onStartSubscription.add(
            viewModel.wrongCredentialsState
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault(::resetPassAndShowError)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This lives in onCreateSubscription, not onStartSubscription, so it is set up once per
        // created view rather than on every start.
        onCreateSubscription.add(
            viewModel.codeInputState
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault { fillPassInput(view, it) }
        )
    }

    /**
     * Clearing the field fires the text watcher, so the view model also receives an empty code.
     */
    private fun resetPassAndShowError(@Suppress("UNUSED_PARAMETER") state: AuthState) {
        pass.setText("")
        commonNavigator.showInfoUi(
            activity = authActivity,
            positiveText = L10n.localize("ok"),
            caption = L10n.localize("error"),
            text = L10n.localize("change_number_error_code")
        )
    }

    /**
     * The field is looked up again by id on the given view, and skipped if it is absent. setText
     * here also fires the text watcher, so the view model gets state.pass back as input.
     */
    private fun fillPassInput(view: View, state: PassInputState) {
        view.findViewById<EditText>(R.id.pass)?.also {
            it.setText(state.pass)
            if (state.requestFocus) {
                it.requestFocus()
            }
        }
    }

    /**
     * The visibility fields are assigned straight to View.visibility, so they hold View visibility
     * constants. The timer text is updated even when the timer is hidden.
     */
    private fun applySmsWaitingState(state: SmsWaitingViewState) {
        repeatSms.visibility = state.repeatButtonVisibility
        loader.visibility = state.loaderVisibility
        passWrapper.visibility = state.passInputVisibility
        countdown.visibility = state.timerVisibility
        countdown.text = state.timerText
    }

    /**
     * Returns true only when viewModel.isCodeValid accepts the text currently in the code field.
     */
    override fun passInputDone(): Boolean {
        return viewModel.isCodeValid(pass.text.toString())
    }
}
