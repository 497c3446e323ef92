/*
 * Permissions strategy that grants everything without checking. checkAndRequest and
 * isAccessGranted always return true and never look at the activity, context or strings, and the
 * permanent-block check does nothing, so SendSmsUseCases always reports access as granted while
 * this strategy is the one supplied.
 */
package drug.vokrug.sms.sending

import android.content.Context
import androidx.fragment.app.FragmentActivity

internal class MarketSendSmsPermissionsStrategyImpl : ISendSmsPermissionsStrategy {
    override fun checkAndRequest(activity: FragmentActivity,
                                 captureL10n: String,
                                 textL10n: String,
                                 needReadPermissions: Boolean
    ): Boolean = true

    override fun checkPermanentBlockNotification(activity: FragmentActivity,
                                                 permission: String,
                                                 captureL10n: String,
                                                 text: String,
                                                 needReadPermissions: Boolean
    ) = Unit

    override fun isAccessGranted(context: Context): Boolean = true
}
