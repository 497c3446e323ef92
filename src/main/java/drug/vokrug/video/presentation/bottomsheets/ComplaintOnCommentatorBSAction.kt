/*
 * Lists the complaint reasons that can be raised against a commentator. Each object carries a
 * fixed numeric `id`.
 */
package drug.vokrug.video.presentation.bottomsheets

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.uikit.modalactions.model.ModalAction

@StabilityInferred(parameters = 1)
sealed class ComplaintOnCommentatorBSAction(@JvmField val id: Long): ModalAction {
    /**
     * The ids run from 0 to 7 with no gaps, in declaration order.
     */
    object Ads : ComplaintOnCommentatorBSAction(0)
    object Abuse : ComplaintOnCommentatorBSAction(1)
    object Drugs : ComplaintOnCommentatorBSAction(2)
    object Porn : ComplaintOnCommentatorBSAction(3)
    object Other : ComplaintOnCommentatorBSAction(4)
    object Fraud : ComplaintOnCommentatorBSAction(5)
    object HasTelephoneAddress : ComplaintOnCommentatorBSAction(6)
    object NoReason : ComplaintOnCommentatorBSAction(7)
}
