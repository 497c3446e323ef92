/*
 * Immutable snapshot of what the top-streamers screen shows for one streamer, with texts already
 * localized, formatted and suffixed by the ViewModel.
 */
package drug.vokrug.video.presentation.topstreamers

import android.text.SpannableString

import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.user.User

data class TopStreamersViewState(
    val streamer: User,
    val place: String,
    val nick: SpannableString,
    val earnedWithdrawal: String,
    val withdrawalAllTime: String,
    val withdrawalCurrentLabel: String,
    val withdrawalImageRef: ImageReference
)
