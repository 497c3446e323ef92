/*
 * Bundles everything shown for one user's mini profile into a single data class, including a
 * nested stats bar state and the states of the primary button and context icon.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

/**
 * Callers that omit moderActionVisible get false.
 */
data class StreamMiniProfileViewState(
    val nick: String,
    val name: String,
    val isMale: Boolean,
    val photoId: Long,
    val badgeId: Long,
    val sexAge: String,
    val cityTitle: String,
    val userId: Long,
    val vipVisible: Boolean,
    val stats: StreamUserBSStatsBarViewState,
    val primaryButtonState: StreamMiniProfilePrimaryButtonState,
    val contextActionIconState: ContextActionIconState,
    val moderActionVisible: Boolean = false
) {
    enum class ContextActionIconState {
        ComplaintOnly,
        ActionsList
    }
}
