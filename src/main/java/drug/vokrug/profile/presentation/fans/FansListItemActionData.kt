/*
 * Carries the user id of a tapped row and the chosen action from the row to the list's action
 * callback.
 */
package drug.vokrug.profile.presentation.fans

data class FansListItemActionData(
    val userId: Long,
    val type: FansListItemActionType
)
