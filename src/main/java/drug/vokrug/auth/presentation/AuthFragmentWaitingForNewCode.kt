/*
 * Shows the screen where the user enters the code sent to a new phone number, with a resend
 * button, a loader and a countdown. The view model supplies all state, so it must be assigned
 * before the view is created. The waiting-state and new-phone streams are subscribed in onStart
 * and tied to the lifecycle. The code-input stream is subscribed in onViewCreated and kept in
 * onCreateSubscription. Typed text goes to the view model through setPassInput, and passInputState
 * writes text and focus back into the same field.
 */
package drug.vokrug.auth.presentation

import android.os.Bundle
import android.text.Editable
import android.view.View
import com.lannetia.auth.presentation.AuthActionBarState
import com.lannetia.auth.presentation.IChangePhoneViewModel
import com.lannetia.auth.presentation.SmsWaitingViewState
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.activity.auth.AuthFragment
import drug.vokrug.databinding.FragmentAuthVerificationDgvgSmsBinding
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.storeToLifecycle
import drug.vokrug.subscribeDefault
import drug.vokrug.utils.emptyness.OptionalTextWatcher

class AuthFragmentWaitingForNewCode : AuthFragment(R.layout.fragment_auth_verification_dgvg_sms) {
    private val binding by viewBinding(FragmentAuthVerificationDgvgSmsBinding::bind)

    /**
     * Must be assigned by whoever creates the fragment; onStart and onViewCreated read it, and
     * reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: IChangePhoneViewModel

    /**
     * Copies the parent's action bar state and replaces its first constructor property with this
     * localization key; every other property is inherited.
     */
    override val actionBarState: AuthActionBarState get() =
        super.actionBarState.copy("change_number_title_new_password")

    /**
     * Copies each visibility and the countdown text from the state onto the views; it runs on the
     * UI thread because of observeOnUI.
     */
    fun updateWaitingViewStateFlow(state: SmsWaitingViewState) {
        with(binding) {
            repeatButton.visibility = state.repeatButtonVisibility
            loader.visibility = state.loaderVisibility
            passWrapper.visibility = state.passInputVisibility
            countdown.visibility = state.timerVisibility
            countdown.text = state.timerText
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Placed in onCreate so the statistics event fires once per fragment creation, not again
        // on each return to the started state.
        UnifyStatistics.clientScreenWaitSms()
    }

    override fun onStart() {
        super.onStart()
        viewModel.waitingViewStateFlow
            .subscribeOnIO()
            .observeOnUI()
            .subscribeDefault(this::updateWaitingViewStateFlow)
            .storeToLifecycle(lifecycle)

        viewModel.newPhoneViewState
            .subscribeOnIO()
            .observeOnUI()
            .subscribeDefault(binding.phone::setText)
            .storeToLifecycle(lifecycle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPassInput(binding.pass, binding.passWrapper, "auth_pass_hint")
        // On each edit, the field's full text is sent to the view model; a null Editable is
        // ignored.
        binding.pass.addTextChangedListener(object : OptionalTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                s?.let { viewModel.setPassInput(it.toString()) }
            }
        })

        binding.repeatButton.setText(L10n.localize("auth_repeat_pass_sending"))
        binding.repeatButton.setOnClickListener { viewModel.repeatSmsClicked() }

        viewModel.passInputState
            .subscribeOnIO()
            .observeOnUI()
            .subscribeDefault { state ->
                binding.pass.setText(state.pass)
                // Focus is taken only when the state asks for it, so ordinary text updates do not
                // move focus.
                if (state.requestFocus) {
                    binding.pass.requestFocus()
                }
            }
            .storeToComposite(onCreateSubscription)
    }
}
