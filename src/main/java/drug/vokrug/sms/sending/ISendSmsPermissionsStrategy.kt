/*
 * Contract for checking or requesting SMS permissions from an activity, with caption and text
 * strings for prompts, plus a permanent-block notification check.
 */
package drug.vokrug.sms.sending

import android.content.Context
import androidx.fragment.app.FragmentActivity

interface ISendSmsPermissionsStrategy {
    fun checkAndRequest(activity: FragmentActivity, captureL10n: String, textL10n: String, needReadPermissions: Boolean): Boolean
    fun isAccessGranted(context: Context): Boolean
    fun checkPermanentBlockNotification(activity: FragmentActivity, permission: String, captureL10n: String, text: String, needReadPermissions: Boolean)
}
