package com.lannetia.vip.presentation.onboarding

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannetia.vip.R
import com.lannetia.vip.presentation.VipFrameAnimation
import com.lannetia.vip.presentation.VipGiftAnimation
import com.lannetia.vip.presentation.onboarding.model.VipOnboardingBottomSheetViewState
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.widget.image.UserAvatar
import drug.vokrug.user.UserVipLevel

/**
 * The picture of an advantage tile: its icon at a fixed 40dp.
 */
@Composable
internal fun VipAdvantageIcon(@DrawableRes iconRes: Int) {
    // The size is fixed here and does not follow the tile's image size.
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.size(40.dp)
    )
}

/**
 * One page of the gifts pager: the level's animated frame around a VIP gift, the level name
 * below. The gift list wraps round when it is shorter than the level list; with no gifts the
 * frame stays empty.
 */
@Composable
internal fun VipGiftsPagerContent(viewState: VipOnboardingBottomSheetViewState, levelIndex: Int) {
    // levelIndex must be a valid index into vipLevelViewStates, or this throws.
    val level = viewState.vipLevelViewStates[levelIndex]
    // The gift comes from the level index modulo the gift count. With 5 levels and 3 gifts, levels
    // 0 to 4 get gifts 0, 1, 2, 0, 1.
    val giftId = viewState.vipGifts.takeIf { it.isNotEmpty() }?.let { it[levelIndex % it.size] }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The gift and the frame share one centred 150dp box, so the 68dp gift sits inside the
        // frame's middle.
        Box(modifier = Modifier.size(150.dp), contentAlignment = Alignment.Center) {
            if (giftId != null) {
                // The gift is drawn first, so the frame is drawn over it.
                VipGiftAnimation(modifier = Modifier.size(68.dp), giftId = giftId)
            }
            // The frame is drawn whether or not there is a gift, and it always plays.
            VipFrameAnimation(level.animatedFrameResId, isPlaying = true, modifier = Modifier.size(150.dp))
        }
        Text(
            text = level.levelName,
            color = DgvgComposeTheme.colors.static.primaryLight,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption
        )
    }
}

/**
 * The stream-join advantage: the user's own avatar inside the frame of the first (highest) level
 * of the sheet.
 */
@Composable
internal fun VipStreamJoinContent(imageSize: Dp, viewState: VipOnboardingBottomSheetViewState) {
    Box(modifier = Modifier.size(imageSize), contentAlignment = Alignment.Center) {
        // The avatar takes 60% of the tile. A 100dp tile gives a 60dp avatar, leaving the outer
        // ring for the frame drawn over it.
        UserAvatar(
            source = viewState.avatarSource,
            vipLevel = UserVipLevel.NONE,
            modifier = Modifier.size(imageSize * 0.6f)
        )
        // An empty level list passes resource id 0 to the frame.
        VipFrameAnimation(
            viewState.vipLevelViewStates.firstOrNull()?.animatedFrameResId ?: 0,
            isPlaying = true,
            modifier = Modifier.size(imageSize)
        )
    }
}

/**
 * The stream-comments advantage: the VIP stream comment icon at the tile's image size.
 */
@Composable
internal fun VipStreamCommentsContent(imageSize: Dp) {
    // Unlike VipAdvantageIcon, this icon follows the size the caller passes.
    Image(
        painter = painterResource(R.drawable.ic_vip_stream_comment),
        contentDescription = null,
        modifier = Modifier.size(imageSize)
    )
}
