/*
 * Stateless singleton action that stands for the delete choice on a user post.
 */
package drug.vokrug.objects.system.presentation

import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.uikit.modalactions.model.ModalAction

@StabilityInferred(parameters = 0)
object UserPostDeleteAction : ModalAction
