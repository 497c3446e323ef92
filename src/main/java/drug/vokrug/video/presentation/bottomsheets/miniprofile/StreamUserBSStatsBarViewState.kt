/*
 * Groups a donation title with four integer counts for the stats bar.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

data class StreamUserBSStatsBarViewState(
    val donationTitle: String,
    val donated: Int,
    val friends: Int,
    val subscribers: Int,
    val follows: Int
)
