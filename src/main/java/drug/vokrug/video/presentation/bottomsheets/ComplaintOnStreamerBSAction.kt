/*
 * Lists the complaint reasons that can be raised against a streamer.
 */
package drug.vokrug.video.presentation.bottomsheets

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.uikit.modalactions.model.ModalAction

@StabilityInferred(parameters = 1)
sealed class ComplaintOnStreamerBSAction(@JvmField val id: Int) : ModalAction {
    object Ads : ComplaintOnStreamerBSAction(0)
    object Abuse : ComplaintOnStreamerBSAction(1)
    object Drugs : ComplaintOnStreamerBSAction(2)
    object Porn : ComplaintOnStreamerBSAction(3)
    object Fraud : ComplaintOnStreamerBSAction(5)
    object Violence : ComplaintOnStreamerBSAction(8)
}
