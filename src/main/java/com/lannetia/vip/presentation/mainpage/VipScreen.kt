/*
 * Renders the VIP level page: a full-screen box with a glow tinted by the VIP level colour, the
 * user's avatar inside an animated frame, a benefits widget, a close icon and an optional bottom
 * button. The screen holds no state of its own. Everything it shows comes from VipScreenViewState,
 * and every tap leaves through emitAction as a VipScreenActions value. Benefit taps send
 * ShowBenefit with false, and the bottom button sends ShowMyVipScreen with true.
 */
package com.lannetia.vip.presentation.mainpage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.lannetia.vip.presentation.VipBenefitsWidget
import com.lannetia.vip.presentation.VipFrameAnimation
import com.lannetia.vip.presentation.mainpage.model.VipScreenActions
import com.lannetia.vip.presentation.mainpage.model.VipScreenViewState
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.buttons.DgvgRoundButton
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.uikit.widget.image.UserAvatar
import drug.vokrug.uikit.widget.image.getVipComposeColor
import drug.vokrug.user.UserVipLevel

@Composable
fun VipScreen(viewState: VipScreenViewState, emitAction: (VipScreenActions) -> Unit) {
    // Computed once and shared by the background glow and the bottom button, so both always use
    // the same level colour.
    val vipLevelComposeColor = viewState.vipLevelPage.vipLevel.getVipComposeColor()
    val avatarWidgetSize = 190.dp
    // With a 190 dp avatar the frame is 2.2 × 190 = 418 dp, large enough to surround the avatar.
    val frameWidgetSize = 2.2f * avatarWidgetSize
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DgvgComposeTheme.colors.vip.backgroundMain)
            .systemBarsPadding()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 40.dp)
            .drawBehind {
                // Radial glow in the VIP level colour centred on the top edge
                val gradientCenter = Offset(center.x, center.y - size.height / 2f)
                // drawBehind is applied after the padding, so size and center describe the padded
                // area. The glow is therefore centred on the top edge of that area, not on the
                // screen's top edge. Its radius equals the area's width.
                drawCircle(
                    Brush.radialGradient(
                        listOf(
                            vipLevelComposeColor.copy(alpha = 0.25f),
                            Color.Transparent,
                        ),
                        center = gradientCenter,
                        radius = size.width,
                    ),
                    radius = size.width,
                    center = gradientCenter,
                )
            }
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            UserAvatarWithFrameWidget(
                avatarSize = avatarWidgetSize,
                frameSize = frameWidgetSize,
                avatarSource = viewState.userAvatar,
                frameResId = viewState.vipLevelPage.vipLevelFrameResId
            )
            // The offset is 418 / 8 = 52.25 dp upward, pulling the benefits up over the lower part
            // of the oversized frame. offset moves only the drawing, so the Column still reserves
            // the unshifted space.
            VipBenefitsWidget(
                modifier = Modifier.offset(y = -(frameWidgetSize / 8)),
                viewState = viewState.vipLevelPage,
                onBenefitClick = { benefit ->
                    emitAction(VipScreenActions.ShowBenefit(benefit.benefitId, benefit.vipLevel, false))
                },
            )
        }
        // Placed after the Column, so within the Box it is drawn above the avatar and benefits at
        // the top end.
        IconButton(
            modifier = Modifier
                .align(Alignment.TopEnd),
            onClick = {
                emitAction(VipScreenActions.Close)
            },
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        // When the flag is false the button is not composed at all, which is why it can pass
        // enabled = true unconditionally.
        if (viewState.isButtonEnabled) {
            DgvgRoundButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                onClick = {
                    emitAction(VipScreenActions.ShowMyVipScreen(viewState.vipLevelPage.vipLevel, true))
                },
                enabled = true,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = vipLevelComposeColor,
                    contentColor = DgvgComposeTheme.colors.content.primary,
                ),
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp),
                text = viewState.buttonText,
            )
        }
    }
}

/**
 * Stacks the avatar and its animated frame centred on top of each other.
 */
@Composable
private fun UserAvatarWithFrameWidget(
    modifier: Modifier = Modifier,
    avatarSize: Dp,
    frameSize: Dp,
    avatarSource: ImageSource,
    frameResId: Int,
) {
    // unbounded = true lets children measure larger than the incoming constraints. This keeps the
    // 418 dp frame from being shrunk when the padded screen is narrower, and centres it on the
    // avatar.
    Box(
        modifier = modifier.wrapContentSize(unbounded = true),
        contentAlignment = Alignment.Center,
    ) {
        // The avatar gets UserVipLevel.NONE rather than the page's level. Any VIP styling here
        // comes from the frame composed after it, which draws on top.
        UserAvatar(avatarSource, UserVipLevel.NONE, Modifier.size(avatarSize))
        VipFrameAnimation(frameResId, true, Modifier.size(frameSize))
    }
}

@Preview
@Composable
private fun VipScreenPreview() {
    DgvgComposeTheme {
    }
}
