/*
 * Holds one best-fans row: an optional avatar image source, a direct avatar URL, the user id and
 * the visible VIP level. preview builds a placeholder row for previews, with zero ids, empty
 * strings and level 1.
 */
package drug.vokrug.video.presentation.rating.bestfans

import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.UserVipLevel

data class FanItemViewState(
    val source: ImageSource?,
    val userId: Long,
    val avatarUrl: String,
    val vipLevel: UserVipLevel,
) {
    companion object {
        fun preview(
        ) = FanItemViewState(
            source = ImageSource.Avatar(
                reference = ImageReference(0L, ""),
                userNick = ""
            ),
            userId = 0,
            avatarUrl = "",
            vipLevel = UserVipLevel.LEVEL_1
        )
    }
}
