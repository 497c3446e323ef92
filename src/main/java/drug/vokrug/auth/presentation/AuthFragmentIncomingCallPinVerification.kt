/*
 * Shows a screen where the user types a PIN one digit per field, while a view model drives a
 * prefix label, a countdown, a failure button and a missed-call notice. onCreateView binds the
 * views and wires the failure button. onStart then subscribes to four view-model streams, handled
 * on the UI thread and disposed at onStop, so each start subscribes afresh. Every PIN input state
 * rebuilds the digit fields and sends each edit back through setTokenDigit. Focus moves forward
 * when a digit is typed and back when delete is pressed on an empty field.
 */
package drug.vokrug.auth.presentation

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.google.android.material.button.MaterialButton
import com.lannetia.auth.presentation.AuthActionBarState
import com.lannetia.auth.presentation.IAuthIncomingCallVerificationViewModel
import com.lannetia.auth.presentation.MissedCallViewState
import com.lannetia.auth.presentation.PinInputViewState
import com.lannetia.auth.presentation.ValidationViewState

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.activity.auth.AuthFragment
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.asSequence
import drug.vokrug.utils.emptyness.OptionalTextWatcher

import io.sellmair.disposer.disposers

import io.sellmair.disposer.disposeBy

class AuthFragmentIncomingCallPinVerification : AuthFragment() {

    /**
     * Must be assigned before onStart or before the failure button is clicked, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewViewModel: IAuthIncomingCallVerificationViewModel

    private lateinit var tokenContainer: ViewGroup
    private lateinit var incomingPhonePrefix: TextView
    private lateinit var errorButton: MaterialButton
    private lateinit var timer: TextView
    private lateinit var missedCallInfo: TextView

    /**
     * Copies the parent's action bar state and replaces only the title key and the elevation.
     */
    override val actionBarState: AuthActionBarState
        get() = super.actionBarState.copy(
            abTitle = "auth_page_confirm_cell",
            actionBarElevation = R.dimen.auth_flat_ab_elevation
        )

    /**
     * After the default back handling, records a screen-open event under the registration flow or
     * the password-recovery flow, chosen by isOpenedFromReg.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (authActivity.isOpenedFromReg) {
            authStatUseCase.trackRegOpenScreen("NewAccount", "IncomingCallVerificationPin")
        } else {
            authStatUseCase.trackAuthOpenScreen("PassRecovery", "IncomingCallVerificationPin")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UnifyStatistics.clientScreenWaitCall()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(
            R.layout.fragment_auth_incoming_call_pin_verificaion,
            container,
            false
        )

        tokenContainer = view.findViewById(R.id.token_container)
        incomingPhonePrefix = view.findViewById(R.id.incoming_phone_prefix)
        errorButton = view.findViewById(R.id.error_button)
        timer = view.findViewById(R.id.countdown)
        missedCallInfo = view.findViewById(R.id.missed_call_info)

        errorButton.text = L10n.localize("auth_incoming_call_is_failed")
        errorButton.setOnClickListener { viewViewModel.incomingCallFailedClicked(authActivity.isOpenedFromReg) }

        return view
    }

    override fun onStart() {
        super.onStart()

        // Work starts on the IO scheduler, but results come back on the UI thread because setText
        // touches views.
        viewViewModel.incomingCallPrefixState
            .subscribeOnIO()
            .observeOnUI()
            .subscribeDefault(incomingPhonePrefix::setText)
            .disposeBy(lifecycle.disposers.onStop)

        viewViewModel.validationState
            .subscribeOnIO()
            .observeOnUI()
            .subscribeDefault(this::handleValidationState)
            .disposeBy(lifecycle.disposers.onStop)

        viewViewModel.missedCallViewState
            .subscribeOnIO()
            .observeOnUI()
            .subscribeDefault(this::handleMissedCallState)
            .disposeBy(lifecycle.disposers.onStop)

        viewViewModel.inputState
            .subscribeOnIO()
            .observeOnUI()
            .subscribeDefault(this::handlePinInputState)
            .disposeBy(lifecycle.disposers.onStop)
    }

    /**
     * A negative focusedIndex means no field gets focus. An index past the last field makes
     * getChildAt return null, so nothing is focused.
     */
    private fun handlePinInputState(state: PinInputViewState) {
        initTokenInput(state.digits)
        if (state.focusedIndex >= 0) {
            tokenContainer.getChildAt(state.focusedIndex)?.let {
                // The focus and keyboard call is posted to run on the field 800 ms later, not at
                // once.
                it.postDelayed({ focusAndShowKeyboard(it) }, 800L)
            }
        }
    }

    private fun handleValidationState(state: ValidationViewState) {
        timer.visibility = state.timerVisibility
        errorButton.visibility = state.failButtonVisibility
        timer.text = state.timerText
    }

    private fun handleMissedCallState(state: MissedCallViewState) {
        missedCallInfo.visibility = state.visibility
        missedCallInfo.text = state.text
    }

    private fun initTokenInput(digits: List<String>) {
        // Old fields and their listeners are dropped, so each emission builds a fresh set; for
        // example, four digits give four fields.
        tokenContainer.removeAllViews()

        digits.forEachIndexed { i, digit ->
            val digitContainer = layoutInflater.inflate(R.layout.single_character_pin_input, tokenContainer, false) as AppCompatEditText
            tokenContainer.addView(digitContainer)
            // The text is set before any watcher is added, so filling a field here does not call
            // setTokenDigit.
            digitContainer.setText(digit)

            digitContainer.addTextChangedListener(object : OptionalTextWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    // A null Editable is reported as an empty string, and i ties the edit to this
                    // field's position.
                    viewViewModel.setTokenDigit(editable?.toString() ?: "", i)
                }
            })
        }

        // Collects the digit fields in child order, so the list index matches the digit index.
        val digitInputs = tokenContainer.asSequence()
            .filterIsInstance(AppCompatEditText::class.java)
            .onEachIndexed { _, digit -> }
            .toList()

        val numDigits = digits.size

        // With an empty digits list this loop does not run and no listeners are added.
        for (i in 0 until numDigits) {
            val digitInputCtx = digitInputs[i]
            // Returning false leaves the key event unconsumed, so the field still handles delete
            // normally. For example, pressing delete on an empty field 2 moves focus to field 1,
            // and on field 0 focus stays on field 0.
            digitInputCtx.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && digitInputCtx.text?.isEmpty() == true && event.action == KeyEvent.ACTION_DOWN) {
                    digitInputs[(i - 1).coerceAtLeast(0)].requestFocus()
                }
                false
            }

            // Any non-empty text moves focus one field forward. The last field keeps focus: with
            // four digits, index 3 is capped at 3.
            digitInputCtx.addTextChangedListener(object : OptionalTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    if (s?.isNotEmpty() == true) {
                        digitInputs[(i + 1).coerceAtMost(numDigits - 1)].requestFocus()
                    }
                }
            })
        }
    }

    /**
     * Focus is requested before the keyboard is shown, so typing goes to this field.
     */
    private fun focusAndShowKeyboard(keyboardReceiver: View) {
        keyboardReceiver.requestFocus()
        KeyboardUtils.showKeyboard(keyboardReceiver)
    }
}
