/*
 * Lists the two choices offered for a comment: complain (id 0) or block (id 1).
 */
package drug.vokrug.video.presentation.bottomsheets

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.uikit.modalactions.model.ModalAction

@StabilityInferred(parameters = 1)
sealed class ComplaintOrBlockBSAction(@JvmField val id: Int) : ModalAction {
    object Complaint : ComplaintOrBlockBSAction(0)
    object Block : ComplaintOrBlockBSAction(1)
}
