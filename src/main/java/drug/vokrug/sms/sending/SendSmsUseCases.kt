/*
 * Application-scoped facade over the SMS sending and permission strategies: it keeps the injected
 * Context and passes it, or the caller's activity, straight through to the strategies, adding no
 * logic of its own.
 */
package drug.vokrug.sms.sending

import android.content.Context
import androidx.fragment.app.FragmentActivity
import drug.vokrug.annotations.ApplicationScope

@ApplicationScope
class SendSmsUseCases(private val context: Context) {

    /**
     * Both strategies are fetched once per instance, so every call on this facade reaches the same
     * two objects.
     */
    private val sendSmsStrategy = SendSmsStrategies.getStrategy()
    private val permissionsStrategy = SendSmsPermissionsStrategies.getStrategy()

    fun sendMultipartTextMessage(number: String, text: String) {
        sendSmsStrategy.sendMultipartTextMessage(context, number, text)
    }

    /**
     * waitResult and isReplacedWithConfiguration default to false and are passed on unchanged.
     */
    fun sendSmsText(number: String, text: String, waitResult: Boolean = false, isReplacedWithConfiguration: Boolean = false) {
        sendSmsStrategy.sendSmsText(context, number, text, waitResult, isReplacedWithConfiguration)
    }

    fun checkAndRequest(activity: FragmentActivity, captureL10n: String, textL10n: String, needReadPermissions: Boolean): Boolean {
        return permissionsStrategy.checkAndRequest(activity, captureL10n, textL10n, needReadPermissions)
    }

    /**
     * With the strategy SendSmsPermissionsStrategies returns, this is always true.
     */
    fun isAccessGranted(): Boolean = permissionsStrategy.isAccessGranted(context)

    fun checkPermanentBlockNotification(activity: FragmentActivity, permission: String, captureL10n: String, text: String, needReadPermissions: Boolean) {
        permissionsStrategy.checkPermanentBlockNotification(activity, permission, captureL10n, text, needReadPermissions)
    }
}
