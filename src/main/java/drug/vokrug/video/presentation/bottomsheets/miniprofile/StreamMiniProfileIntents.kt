/*
 * The two inputs the mini-profile accepts: a press of the primary button, or a request for more
 * actions.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class StreamMiniProfileIntents {
    object PrimaryAction : StreamMiniProfileIntents()
    object ShowActions : StreamMiniProfileIntents()
}
