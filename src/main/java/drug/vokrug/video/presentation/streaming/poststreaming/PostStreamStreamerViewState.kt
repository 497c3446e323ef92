/*
 * Snapshot of everything the streamer's post-stream screen renders: user and nick, caption, stream
 * time, blocked flag, stat items, hints item and top-fans flags.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import android.text.SpannableString

import drug.vokrug.user.User
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerViewModel.ItemViewState

data class PostStreamStreamerViewState(
    val user: User,
    val formattedNick: SpannableString?,
    val postStreamCaption: String,
    val streamTime: String,
    val isBlocked: Boolean,
    val items: List<ItemViewState>,
    val streamingHintsViewState: ItemViewState,
    val thankTopFansButtonVisible: Boolean,
    val autoTriggerTopFansMessagingBs: Boolean
)
