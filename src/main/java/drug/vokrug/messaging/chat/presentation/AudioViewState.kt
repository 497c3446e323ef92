/*
 * Bundles what an audio message view shows for one playback state; actionIcon is null while
 * downloading, paired with a no-op action.
 */
package drug.vokrug.messaging.chat.presentation

data class AudioViewState(val actionIcon: Int?,
                    val action: () -> Unit,
                    val progress: Int,
                    val totalDurationText: CharSequence,
                    val currentPositionText: CharSequence,
                    val infoText: CharSequence,
                    val showLoader: Boolean)
