package drug.vokrug.auth.presentation

import androidx.fragment.app.FragmentActivity
import yl.b
import yl.m_2

/**
 * Each confirm or show call pairs by name with a get...Result call that takes the same activity.
 * showAgreement is the only method without an activity.
 */
interface IAuthNavigator {
    fun showSupport(activity: FragmentActivity): b
    fun showAgreement(title: String, link: String)
    fun showAlreadyRegisteredChoice(activity: FragmentActivity): m_2
    fun confirmEnteredPhoneNumber(activity: FragmentActivity): m_2
    fun confirmDeviceVerification(activity: FragmentActivity): m_2
    fun confirmRegistration(activity: FragmentActivity): m_2
    fun passRecoveryErrorConfirmRegistration(activity: FragmentActivity): m_2
    fun showSupportWriteInfo(activity: FragmentActivity): m_2
    fun showSupportErrorInfo(activity: FragmentActivity, reasonL10N: String): m_2
    fun showPassRestoredInfo(activity: FragmentActivity): m_2
    fun getAlreadyRegisteredChoiceResult(activity: FragmentActivity): m_2
    fun getEnteredPhoneNumberConfirmationResult(activity: FragmentActivity): m_2
    fun getConfirmDeviceVerificationResult(activity: FragmentActivity): m_2
    fun getConfirmRegistrationResult(activity: FragmentActivity): m_2
    fun getRecoveryErrorConfirmRegistrationResult(activity: FragmentActivity): m_2
    fun getShowSupportErrorInfoResult(activity: FragmentActivity): m_2
    fun getPassRestoredInfoResult(activity: FragmentActivity): m_2
}
