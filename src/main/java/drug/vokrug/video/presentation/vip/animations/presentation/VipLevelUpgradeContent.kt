/*
 * Builds the VIP upgrade block of the animation queue and the level badge it shows. Both
 * composables keep no state of their own: all visibility comes from the two flags the caller
 * passes. The badge sits in an AnimatedVisibility inside the one for the nick, so it can appear
 * only while isContentVisible is also true. detailVisible alone shows nothing.
 */
package drug.vokrug.video.presentation.vip.animations.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.widget.image.getVipIcon3d
import drug.vokrug.uikit.widget.image.getVipLevelTitle
import drug.vokrug.user.UserVipLevel

/**
 * The VIP level badge of the queue's strips: the level's 3D icon and its title in gold.
 */
@Composable
internal fun VipLevelBadge(
    vipLevel: UserVipLevel
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No content description is given; the title text beside the icon names the level.
        Image(
            painter = painterResource(getVipIcon3d(vipLevel)),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        // The shadow is the same one the nick uses below: offset 1 down, blur 1. Only the colour
        // differs, gold here and primary text there.
        Text(
            text = getVipLevelTitle(vipLevel),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.subtitle2.copy(
                shadow = Shadow(
                    DgvgComposeTheme.colors.static.quaternaryDark, Offset(0f, 1f), 1f
                )
            ),
            color = DgvgComposeTheme.colors.accent.gold
        )
    }
}

/**
 * The VIP upgrade block: the avatar in the new level's animated frame, then the nick; the level
 * badge shows below the nick while detailVisible is true. The nick and badge fade in only once
 * isContentVisible is true, after the block itself has slid in.
 */
@Composable
internal fun VipLevelUpgradeContent(
    upgraded: StreamVipAnimationQueueViewState.VipUpgraded,
    avatarSize: Dp,
    isContentVisible: Boolean,
    detailVisible: Boolean
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The framed avatar sits outside any AnimatedVisibility, so it shows whatever the two
        // flags say.
        VipAvatarWithFrameAnimation(
            avatarImageSource = upgraded.imageSource,
            vipLevel = upgraded.vipLevel,
            avatarSize = avatarSize
        )
        // While isContentVisible is false the nick column is not in the layout, so the row is only
        // as wide as the avatar. A change of the flag fades the column in or out.
        AnimatedVisibility(
            visible = isContentVisible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Top arrangement keeps the nick fixed at the top, and the badge appears beneath it
            // without moving it.
            Column(verticalArrangement = Arrangement.Top) {
                Text(
                    upgraded.userNick,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.subtitle2.copy(
                        shadow = Shadow(
                            DgvgComposeTheme.colors.static.quaternaryDark, Offset(0f, 1f), 1f
                        )
                    ),
                    color = DgvgComposeTheme.colors.text.primary
                )
                // When this fades out, the badge leaves the layout and the column shrinks back to
                // the nick alone.
                AnimatedVisibility(
                    visible = detailVisible,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    VipLevelBadge(vipLevel = upgraded.vipLevel)
                }
            }
        }
    }
}
