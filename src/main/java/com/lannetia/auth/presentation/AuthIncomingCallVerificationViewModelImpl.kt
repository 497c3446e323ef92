/*
 * Drives a PIN screen where the user enters the digits of an incoming-call verification code. The
 * view passes in digits one at a time, and each is stored by position in a concurrent map. Once
 * the number of stored positions equals the PIN length from the auth use cases, the digits are
 * joined in index order and sent for checking. The input view state merges a layout built from the
 * configured length with a reset that fires when the auth state reports a wrong token; the reset
 * clears the stored digits. Other flows turn the waiting delay into a countdown or a retry view,
 * and turn the call prefix into a missed-call hint.
 */
package com.lannetia.auth.presentation

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModel

import drug.vokrug.IOScheduler
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.stats.IAuthStatUseCase
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

class AuthIncomingCallVerificationViewModelImpl(
    private val authUseCases: IAuthUseCases,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val spannableBuilder: IRichTextInteractor,
    private val authStatUseCase: IAuthStatUseCase
) : ViewModel(), IAuthIncomingCallVerificationViewModel {
    companion object {
        /**
         * Serves both as the placeholder for an unfilled position and as the join separator, so a
         * submitted token has no gaps.
         */
        const val EMPTY_DIGIT = ""
        private const val MS_IN_SECOND = 1000L
    }

    /**
     * Keys are digit positions, and a missing key means the position is empty; the map is written
     * by setTokenDigit and cleared from the auth-state stream.
     */
    private val tokenDigits: ConcurrentMap<Int, String> = ConcurrentHashMap()
    /**
     * Replaced by every value from the PIN-length flow; sendToken and the error reset both read
     * it, so the initial value applies until that flow emits.
     */
    private var tokenLength: Int = 3
    private val compositeDisposable = CompositeDisposable()

    init {
        with(IOScheduler) {
            // The setter reference keeps tokenLength current, and the subscription is stored so
            // that onCleared can dispose it.
            authUseCases.getIncomingCallPinCodeLengthFlow()
                    .subscribeOnIO()
                    .subscribeWithLogError(::tokenLength::set)
                    .storeToComposite(compositeDisposable)
        }
    }

    /**
     * Each access to this getter builds a new chain, so every subscriber gets its own upstream
     * subscription.
     */
    override val validationState: Flowable<ValidationViewState>
        get() = authUseCases.getVerificationWaitingDelayMs(PhoneVerificationType.PRIROVEL_CALL_PIN)
            .map { createValidationState(it) }

    override val incomingCallPrefixState: Flowable<String>
        get() = authUseCases.getIncomingCallPrefixFlow().map { addPlusPhonePrefix(it) }

    /**
     * The invisible state without text gives the view a value before the prefix flow emits.
     */
    override val missedCallViewState: Flowable<MissedCallViewState>
        get() = incomingCallPrefixState
            .map { createMissedCallViewState(it) }
            .startWith(MissedCallViewState(View.INVISIBLE, null))

    override val inputState: Flowable<PinInputViewState>
        get() = Flowable.merge(pinConfigInputState, verificationErrorInputState)

    /**
     * distinctUntilChanged stops a repeated identical length from pushing a fresh layout over the
     * digits already shown.
     */
    private val pinConfigInputState: Flowable<PinInputViewState>
        get() = authUseCases.getIncomingCallPinCodeLengthFlow()
            .distinctUntilChanged()
            .map(::createPinInputState)

    // The focused position is the first empty digit, or -1 when every digit is filled
    private fun createPinInputState(digitCount: Int): PinInputViewState {
        // For example, with digitCount 4 and digits stored at positions 0 and 1, the list is [d0,
        // d1, "", ""] and the focus index is 2.
        val digits = getTokenDigits(digitCount)
        return PinInputViewState(digits, digits.indexOfFirst { it == EMPTY_DIGIT })
    }

    /**
     * Fills the list in index order, so map keys at or beyond digitCount are ignored.
     */
    private fun getTokenDigits(digitCount: Int): List<String> {
        val digits = ArrayList<String>()
        for (i in 0 until digitCount) {
            digits.add(tokenDigits.getOrElse(i) { EMPTY_DIGIT })
        }
        return digits
    }

    /**
     * The digits are cleared before the mapping runs, so every position comes back empty and focus
     * returns to 0.
     */
    private val verificationErrorInputState: Flowable<PinInputViewState>
        get() = authUseCases.getAuthState()
            .filter(AuthState.CHECK_TOKEN_ERROR_WRONG_TOKEN::equals)
            .doOnNext { tokenDigits.clear() }
            .map {
                val tokenDigits = getTokenDigits(tokenLength)
                PinInputViewState(tokenDigits, 0)
            }

    private fun createValidationState(it: Long): ValidationViewState {
        // A remaining delay under one second counts as elapsed, so 999 ms shows the second view,
        // while 65000 ms shows the countdown text formatted by getMMSSTime.
        return if (it < MS_IN_SECOND) {
            ValidationViewState(View.GONE, View.VISIBLE, EMPTY_DIGIT)
        } else {
            ValidationViewState(View.VISIBLE, View.GONE, dateTimeUseCases.getMMSSTime(it))
        }
    }

    override fun setTokenDigit(digit: String, index: Int) {
        // An empty digit removes its position so it counts as unfilled again; every change,
        // including a removal, then attempts a submission.
        if (TextUtils.isEmpty(digit)) {
            tokenDigits.remove(index)
        } else {
            tokenDigits[index] = digit
        }
        sendToken()
    }

    private fun addPlusPhonePrefix(prefix: String): String {
        // For example, "7" becomes "+7", while "+7" and the empty string stay as they are.
        return if (!TextUtils.isEmpty(prefix) && !prefix.startsWith("+")) {
            "+$prefix"
        } else {
            prefix
        }
    }

    override fun sendToken() {
        // Submits only when the count of stored positions equals tokenLength; otherwise it does
        // nothing.
        if (tokenDigits.values.size != tokenLength) return
        // For example, with tokenLength 4 and positions 0 to 3 holding "1","2","3","4", the token
        // is "1234".
        val token = getTokenDigits(tokenLength).joinToString(EMPTY_DIGIT)
        authUseCases.checkVerificationToken(PhoneVerificationType.PRIROVEL_CALL_PIN, token)
    }

    override fun incomingCallFailedClicked(isOpenedFromReg: Boolean) {
        // The same tap and screen events are recorded under either registration or auth statistics
        // before the state switches to SMS verification.
        if (isOpenedFromReg) {
            authStatUseCase.trackRegTap("IncomingCallVerificationPin", "NoCall")
            authStatUseCase.trackRegOpenScreen("SmsVerification", "IncomingCallVerificationPin")
        } else {
            authStatUseCase.trackAuthTap("IncomingCallVerificationPin", "NoCall")
            authStatUseCase.trackAuthOpenScreen("SmsVerification", "IncomingCallVerificationPin")
        }
        authUseCases.setAuthState(AuthState.NEED_VERIFICATION_SMS)
    }

    private fun createMissedCallViewState(prefix: String): MissedCallViewState = MissedCallViewState(
            View.VISIBLE,
            spannableBuilder.build(
                L10n.localize("auth_incoming_call_missed_info", prefix),
                IRichTextInteractor.BuildType.TAGS
            )
        )

    /**
     * Only the PIN-length subscription is owned here; the flows exposed through getters are
     * disposed by their subscribers.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
    }
}
