/*
 * Lists the fixed set of actions in the paid rating action sheet, each a singleton with its own id
 * from 0 to 4.
 */
package drug.vokrug.activity.rating

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.uikit.modalactions.model.ModalAction

@StabilityInferred(parameters = 1)
sealed class PaidRaitingBSAction(@JvmField val id: Int) : ModalAction {
    @StabilityInferred(parameters = 1)
    object SendGift : PaidRaitingBSAction(0)

    @StabilityInferred(parameters = 1)
    object WallMessage : PaidRaitingBSAction(1)

    @StabilityInferred(parameters = 1)
    object Vote : PaidRaitingBSAction(2)

    @StabilityInferred(parameters = 1)
    object Vip : PaidRaitingBSAction(3)

    @StabilityInferred(parameters = 1)
    object Buy : PaidRaitingBSAction(4)
}
