/*
 * Holds the UI state for a widget that shows a rating score, a viewer count and a row of VIP
 * viewers, along with the viewer limit for private streams and the privacy flag. The score and the
 * count are stored as ready-to-show strings. The companion builds either an empty starting state
 * or a filled sample for previews.
 */
package drug.vokrug.video.presentation.score

import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.R
import drug.vokrug.video.domain.StreamingConfig
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ScoreViewersContainerViewState(
    val privateStreamViewersLimit: Int,
    val isStreamPrivate: Boolean,

    val scoreIcon: ImageSource,
    val ratingScore: String,
    val viewersCount: String,

    val listItems: ImmutableList<VipViewerWidgetItemState>
) {
    companion object {
        /**
         * This is the state before any data arrives: both strings are empty and the list has no
         * items. The limit comes from a StreamingConfig built with its default arguments.
         */
        fun initial() = ScoreViewersContainerViewState(
            privateStreamViewersLimit = StreamingConfig().privateStreamViewersLimit,
            isStreamPrivate = false,

            scoreIcon = ImageSource.ImageRes(R.drawable.ic_withdrawal_rubles_colored),
            ratingScore = "",
            viewersCount = "",

            listItems = persistentListOf(),
        )

        /**
         * This has the same shape as initial() but uses sample numbers and three avatars at VIP
         * levels 9, 8 and 7, for UI previews.
         */
        fun preview() = ScoreViewersContainerViewState(
            privateStreamViewersLimit = StreamingConfig().privateStreamViewersLimit,
            isStreamPrivate = false,

            scoreIcon = ImageSource.ImageRes(R.drawable.ic_withdrawal_rubles_colored),
            ratingScore = "900",
            viewersCount = "120",

            listItems = persistentListOf(
                VipViewerWidgetItemState(ImageSource.avatarPreview(), UserVipLevel.LEVEL_9),
                VipViewerWidgetItemState(ImageSource.avatarPreview(), UserVipLevel.LEVEL_8),
                VipViewerWidgetItemState(ImageSource.avatarPreview(), UserVipLevel.LEVEL_7),
                )
        )
    }
}
