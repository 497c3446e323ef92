/*
 * Models the states a module install can report: singleton objects for plain states, and data
 * classes carrying byte counts or the session state that needs user confirmation.
 */
package drug.vokrug.dfm

import com.google.android.play.core.splitinstall.SplitInstallSessionState

sealed class DynamicDeliveryProgress {
    object Pending : DynamicDeliveryProgress()
    object Installing : DynamicDeliveryProgress()
    object Installed : DynamicDeliveryProgress()
    object Canceled : DynamicDeliveryProgress()
    object Error : DynamicDeliveryProgress()
    data class Downloading(val totalBytes: Long, val currentBytes: Long) : DynamicDeliveryProgress()
    data class RequiresConfirmation(val state: SplitInstallSessionState) : DynamicDeliveryProgress()
}
