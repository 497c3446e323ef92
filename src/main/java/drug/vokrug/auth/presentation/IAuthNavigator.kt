/*
 * Declares the navigation steps of the auth flow: support, the agreement, confirmation dialogs and
 * info dialogs. Dialog methods return Maybe<Boolean> for the user's answer. Most dialogs have a
 * matching get…Result method that reads that dialog's answer for the given activity.
 */
package drug.vokrug.auth.presentation

import androidx.fragment.app.FragmentActivity
import io.reactivex.Completable
import io.reactivex.Maybe

interface IAuthNavigator {
    /**
     * Returns a Completable, so it reports only completion and carries no answer.
     */
    fun showSupport(activity: FragmentActivity): Completable
    /**
     * Takes no activity and returns nothing; the caller gets no result back.
     */
    fun showAgreement(title: String, link: String)
    fun showAlreadyRegisteredChoice(activity: FragmentActivity): Maybe<Boolean>
    fun confirmEnteredPhoneNumber(activity: FragmentActivity): Maybe<Boolean>
    fun confirmDeviceVerification(activity: FragmentActivity): Maybe<Boolean>
    fun confirmRegistration(activity: FragmentActivity): Maybe<Boolean>
    fun passRecoveryErrorConfirmRegistration(activity: FragmentActivity): Maybe<Boolean>
    fun showSupportWriteInfo(activity: FragmentActivity): Maybe<Boolean>
    fun showSupportErrorInfo(activity: FragmentActivity, reasonL10N: String): Maybe<Boolean>
    fun showPassRestoredInfo(activity: FragmentActivity): Maybe<Boolean>
    fun getAlreadyRegisteredChoiceResult(activity: FragmentActivity): Maybe<Boolean>
    fun getEnteredPhoneNumberConfirmationResult(activity: FragmentActivity): Maybe<Boolean>
    fun getConfirmDeviceVerificationResult(activity: FragmentActivity): Maybe<Boolean>
    fun getConfirmRegistrationResult(activity: FragmentActivity): Maybe<Boolean>
    fun getRecoveryErrorConfirmRegistrationResult(activity: FragmentActivity): Maybe<Boolean>
    fun getShowSupportErrorInfoResult(activity: FragmentActivity): Maybe<Boolean>
    fun getPassRestoredInfoResult(activity: FragmentActivity): Maybe<Boolean>
}
