/*
 * Backs a screen where the user types a PIN code received through an incoming call, one digit per
 * box. Digits are kept in a concurrent map keyed by box index, and each edit through setTokenDigit
 * goes on to sendToken, which submits the code once the number of filled boxes reaches
 * tokenLength. tokenLength follows the length flow subscribed in init, and that subscription is
 * disposed in onCleared. The view reads Flowables for box contents and focus, the resend
 * countdown, and the missed-call hint.
 */
package gs.kama.auth.presentation

import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModel

import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

import javax.inject.Inject

class AuthIncomingCallVerificationViewModelImpl @Inject constructor(
        private val authUseCases: IAuthUseCases,
        private val dateTimeUseCases: IDateTimeUseCases,
        private val spannableBuilder: IRichTextInteractor
) : ViewModel(), IAuthIncomingCallVerificationViewModel {

    companion object {
        private const val MS_IN_SECOND: Long = 1000
        const val EMPTY_DIGIT = ""
    }

    /**
     * A key missing from the map means its box is empty, so the map's size is the count of filled
     * boxes.
     */
    private val tokenDigits: ConcurrentMap<Int, String> = ConcurrentHashMap()
    /**
     * Starts at 3 and holds until the length flow emits its first value.
     */
    private var tokenLength = 3
    private val compositeDisposable = CompositeDisposable()

    /**
     * The subscription goes into the composite so that onCleared can dispose it.
     */
    init {
        authUseCases.getIncomingCallPinCodeLengthFlow()
                .subscribe({ length -> tokenLength = length }, { throwable -> handleThrowable(throwable) })
                .storeToComposite(compositeDisposable)
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    override fun setTokenDigit(digit: String, index: Int) {
        // An empty digit removes the key instead of storing "", so the filled count drops.
        if (TextUtils.isEmpty(digit)) {
            tokenDigits.remove(index)
        } else {
            tokenDigits[index] = digit
        }
        sendToken()
    }

    /**
     * Adds a leading plus when missing: "7" becomes "+7", while "" and "+7" pass through
     * unchanged.
     */
    override val incomingCallPrefixState: Flowable<String>
        get() = authUseCases.getIncomingCallPrefixFlow()
                .map { prefix -> if (!TextUtils.isEmpty(prefix) && !prefix.startsWith("+")) "+$prefix" else prefix }

    /**
     * Pads missing indices with EMPTY_DIGIT, so length 3 with {0:"1", 2:"5"} gives ["1", "", "5"].
     */
    private fun getTokenDigits(length: Int): List<String> {
        val inputState: MutableList<String> = ArrayList()
        for (i in 0 until length) {
            val symbol = tokenDigits[i]
            inputState.add(symbol ?: EMPTY_DIGIT)
        }
        return inputState
    }

    override val inputState: Flowable<PinInputViewState>
        get() = Flowable.merge(pinConfigInputState, verificationErrorInputState)

    /**
     * distinct re-emits only for a new length, and focus goes to the first empty box: ["1", "",
     * "5"] gives 1.
     */
    private val pinConfigInputState: Flowable<PinInputViewState>
        get() = authUseCases.getIncomingCallPinCodeLengthFlow()
                .distinct()
                .map { length ->
                    val inputState = getTokenDigits(length)
                    // focus goes to the first empty box, or nowhere when all are filled
                    var focusedBoxIndex = -1
                    for (i in inputState.indices) {
                        val digit = inputState[i]
                        if (digit == EMPTY_DIGIT) {
                            focusedBoxIndex = i
                            break
                        }
                    }
                    PinInputViewState(inputState, focusedBoxIndex)
                }

    /**
     * The digits are cleared before the map runs, so a wrong token yields all-empty boxes with
     * focus on box 0.
     */
    private val verificationErrorInputState: Flowable<PinInputViewState>
        get() = authUseCases.getAuthState()
                .filter { authState -> authState === AuthState.CHECK_TOKEN_ERROR_WRONG_TOKEN }
                .doOnNext { tokenDigits.clear() }
                .map { PinInputViewState(getTokenDigits(tokenLength), 0) }

    /**
     * A delay of 1000 ms or more shows the formatted countdown, while 999 ms or less hides it and
     * shows the other view with empty text.
     */
    override val validationState: Flowable<ValidationViewState>
        get() = authUseCases.getVerificationWaitingDelayMs(PhoneVerificationType.PRIROVEL_CALL_PIN)
                .map { currentTime ->
                    if (currentTime >= MS_IN_SECOND) {
                        ValidationViewState(View.VISIBLE, View.GONE, dateTimeUseCases.getMMSSTime(currentTime))
                    } else {
                        ValidationViewState(View.GONE, View.VISIBLE, "")
                    }
                }

    override fun incomingCallFailedClicked() {
        // Gives up on the call PIN and moves the auth flow to SMS verification.
        authUseCases.setAuthState(AuthState.NEED_VERIFICATION_SMS)
    }

    override fun sendToken() {
        // Digits are joined in index order with no separator, e.g. ["4", "0", "2"] becomes "402".
        if (tokenDigits.values.size == tokenLength) {
            authUseCases.checkVerificationToken(PhoneVerificationType.PRIROVEL_CALL_PIN, getTokenDigits(tokenLength).joinToString(EMPTY_DIGIT))
        }
    }

    /**
     * startWith gives the view an invisible state with no text before any prefix arrives, and each
     * prefix then yields the visible localized hint built with TAGS.
     */
    override val missedCallViewState: Flowable<MissedCallViewState>
        get() = incomingCallPrefixState
                .map { prefix ->
                    MissedCallViewState(
                            View.VISIBLE,
                            spannableBuilder.build(L10n.localize("auth_incoming_call_missed_info", prefix), IRichTextInteractor.BuildType.TAGS)
                    )
                }
                .startWith(MissedCallViewState(View.INVISIBLE, null))
}
