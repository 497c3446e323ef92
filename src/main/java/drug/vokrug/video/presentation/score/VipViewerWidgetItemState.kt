/*
 * One VIP viewer entry: an avatar image source paired with that viewer's VIP level.
 */
package drug.vokrug.video.presentation.score

import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.UserVipLevel

data class VipViewerWidgetItemState(
    val imageSource: ImageSource,
    val userVipLevel: UserVipLevel
)
