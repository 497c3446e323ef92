/*
 * Checks and requests the permissions needed to send SMS straight from the device. checkAndRequest
 * builds a PermissionsManager for SEND_SMS with REQUEST_CODE and delegates the check and request
 * to it. It adds RECEIVE_SMS and READ_SMS when read access is asked for, and READ_PHONE_STATE on
 * API 26. isAccessGranted uses the same API 26 rule but checks only the sending permissions.
 * Permanent block notices go to the common navigator.
 */
package drug.vokrug.sms.sending

import android.Manifest
import android.content.Context
import android.os.Build

import androidx.fragment.app.FragmentActivity

import drug.vokrug.dagger.Components
import drug.vokrug.permissions.PermissionsManager

class DirectSendSmsPermissionsStrategyImpl : ISendSmsPermissionsStrategy {
    override fun checkAndRequest(activity: FragmentActivity, captureL10n: String, textL10n: String, needReadPermissions: Boolean): Boolean {
        return createPermissionsManager(activity, captureL10n, textL10n, needReadPermissions).checkAndRequest()
    }

    override fun checkPermanentBlockNotification(activity: FragmentActivity, permission: String, captureL10n: String, text: String, needReadPermissions: Boolean) {
        // Nothing happens when no common navigator is available, and needReadPermissions plays no
        // part here.
        Components.getICommonNavigator()?.checkPermanentBlockNotification(activity, captureL10n, text, permission)
    }

    override fun isAccessGranted(context: Context): Boolean {
        var isAccessGranted = PermissionsManager.build(context, Manifest.permission.SEND_SMS).accessGranted()
        val isPhoneStateGranted = PermissionsManager.build(context, Manifest.permission.READ_PHONE_STATE).accessGranted()
        // On API 26 sending also requires READ_PHONE_STATE
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // For example, on API 26 with SEND_SMS granted but READ_PHONE_STATE denied, the result
            // is false. On every other level, READ_PHONE_STATE is ignored.
            isAccessGranted = isAccessGranted && isPhoneStateGranted
        }
        return isAccessGranted
    }

    private fun createPermissionsManager(activity: FragmentActivity, captureL10n: String, text: String, needReadPermissions: Boolean): PermissionsManager {
        val manager = PermissionsManager.build(activity, Manifest.permission.SEND_SMS)
                .setRequestCode(REQUEST_CODE)
        // Read permissions join the same request, so the user sees a single dialog flow.
        if (needReadPermissions) {
            manager.addPermission(Manifest.permission.RECEIVE_SMS).addPermission(Manifest.permission.READ_SMS)
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            manager.addPermission(Manifest.permission.READ_PHONE_STATE)
        }
        return manager
    }
}
