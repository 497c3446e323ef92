/*
 * Lists the moderator block choices as action objects.
 */
package drug.vokrug.video.presentation.bottomsheets

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.uikit.modalactions.model.ModalAction

@StabilityInferred(parameters = 1)
sealed class ModerBlockBSAction(@JvmField val id: Int) : ModalAction {
    object HOURS_1 : ModerBlockBSAction(0)

    object HOURS_12 : ModerBlockBSAction(1)

    object HOURS_24 : ModerBlockBSAction(2)

    object FOREVER : ModerBlockBSAction(3)
}
