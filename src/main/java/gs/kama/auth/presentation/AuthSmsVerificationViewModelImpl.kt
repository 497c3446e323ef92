/*
 * Drives the SMS verification screen for sign-in by passing user actions to the auth use cases and
 * turning their flows into view state. SMS verification starts as soon as the view model is built
 * and again on each repeat request. Typed passwords are stored and checked through the same use
 * cases, and a valid one moves the auth state to PASSWORD_RETRIEVED.
 */
package gs.kama.auth.presentation

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModel
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.domain.PhoneVerificationType
import drug.vokrug.datetime.domain.IDateTimeUseCases
import io.reactivex.Flowable
import io.reactivex.Maybe
import javax.inject.Inject

class AuthSmsVerificationViewModelImpl
@Inject constructor(private val authUseCases: IAuthUseCases,
                   private val dateTimeUseCases: IDateTimeUseCases) : ViewModel(), IAuthSmsVerificationViewModel {

    // Building the view model is enough to request the first SMS, so the screen needs no separate
    // start call.
    init {
        authUseCases.initVerification(PhoneVerificationType.SMS)
    }

    override fun repeatSmsClicked() {
        authUseCases.initVerification(PhoneVerificationType.SMS)
    }

    override fun setPassInput(pass: String) {
        if (isPassValid(pass)) {
            authUseCases.setAuthState(AuthState.PASSWORD_RETRIEVED)
        }
    }

    // Stores the text as the current input first, so the validity flow judges this text, then
    // blocks for the flow's first value; if the flow completes empty, the result is false.
    override fun isPassValid(text: String): Boolean {
        authUseCases.setCurrentPasswordInput(text)
        return authUseCases.isValidPasswordFlow()
                .firstElement()
                .blockingGet(false)
    }

    override fun getPassInputState(): Maybe<PassInputState> =
            authUseCases.getCurrentPasswordFlow()
                    .firstElement()
                    .map { PassInputState(it, true) }

    override fun getVerificationViewStateFlow(): Flowable<SmsWaitingViewState> {
        return authUseCases.getVerificationWaitingDelayMs(PhoneVerificationType.SMS)
                .map {
                    // A delay of one second or more shows the countdown text formatted by
                    // getMMSSTime with the third view visible; a shorter delay clears the text and
                    // makes the first view visible instead.
                    if (it >= MS_IN_SECOND) {
                        SmsWaitingViewState(View.INVISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, dateTimeUseCases.getMMSSTime(it))
                    } else {
                        SmsWaitingViewState(View.VISIBLE, View.GONE, View.INVISIBLE, View.VISIBLE, "")
                    }
                }
    }

    // Adds a plus only to a non-empty number that lacks one: 79001234567 becomes +79001234567,
    // while +79001234567 and an empty string pass through unchanged.
    override fun getPhoneInfoTextFlow(): Flowable<String> =
            authUseCases.getFullPhone().map {fullPhone ->
                if (!TextUtils.isEmpty(fullPhone) && !fullPhone.startsWith(("+")))
                    "+$fullPhone"
                else
                    fullPhone
            }

    // Passes on only wrong-credentials states, and for each one sets the auth state back to
    // NEED_VERIFICATION_SMS as a side effect.
    override fun getWrongCredentialsState(): Flowable<AuthState> {
        return authUseCases.getAuthState()
                .filter {it == AuthState.LOGIN_ERROR_WRONG_CREDENTIALS}
                .doOnNext {authUseCases.setAuthState(AuthState.NEED_VERIFICATION_SMS)}
    }

    companion object {
        const val MS_IN_SECOND = 1000
    }
}
