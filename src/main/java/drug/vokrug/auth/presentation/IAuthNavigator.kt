package drug.vokrug.auth.presentation

import androidx.fragment.app.FragmentActivity
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Each confirm or show call pairs by name with a get...Result call that takes the same activity.
 * showAgreement is the only method without an activity.
 */
interface IAuthNavigator {
    fun showSupport(activity: FragmentActivity): Completable
    fun showAgreement(title: String, link: String)
    fun showAlreadyRegisteredChoice(activity: FragmentActivity): Maybe
    fun confirmEnteredPhoneNumber(activity: FragmentActivity): Maybe
    fun confirmDeviceVerification(activity: FragmentActivity): Maybe
    fun confirmRegistration(activity: FragmentActivity): Maybe
    fun passRecoveryErrorConfirmRegistration(activity: FragmentActivity): Maybe
    fun showSupportWriteInfo(activity: FragmentActivity): Maybe
    fun showSupportErrorInfo(activity: FragmentActivity, reasonL10N: String): Maybe
    fun showPassRestoredInfo(activity: FragmentActivity): Maybe
    fun getAlreadyRegisteredChoiceResult(activity: FragmentActivity): Maybe
    fun getEnteredPhoneNumberConfirmationResult(activity: FragmentActivity): Maybe
    fun getConfirmDeviceVerificationResult(activity: FragmentActivity): Maybe
    fun getConfirmRegistrationResult(activity: FragmentActivity): Maybe
    fun getRecoveryErrorConfirmRegistrationResult(activity: FragmentActivity): Maybe
    fun getShowSupportErrorInfoResult(activity: FragmentActivity): Maybe
    fun getPassRestoredInfoResult(activity: FragmentActivity): Maybe
}
