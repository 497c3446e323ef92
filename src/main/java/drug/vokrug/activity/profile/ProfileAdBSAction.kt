/*
 * Actions for the profile ad's bottom sheet, each a singleton carrying a numeric id.
 */
package drug.vokrug.activity.profile

import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.uikit.modalactions.model.ModalAction

@StabilityInferred(parameters = 1)
sealed class ProfileAdBSAction(@JvmField val id: Int) : ModalAction {
    @StabilityInferred(parameters = 1)
    object Edit : ProfileAdBSAction(0)
    @StabilityInferred(parameters = 1)
    object Remove : ProfileAdBSAction(2)
    @StabilityInferred(parameters = 1)
    object Prolong : ProfileAdBSAction(1)
}
