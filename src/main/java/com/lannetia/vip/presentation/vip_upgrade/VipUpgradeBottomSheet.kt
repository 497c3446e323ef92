/*
 * Renders a VIP upgrade card: a rounded panel with a radial glow, the user's avatar inside an
 * animated VIP frame, a benefits row, a main button and a corner close button. It keeps no state
 * of its own and draws everything from the VipScreenViewState it receives. Every user action
 * leaves through emitAction as a VipScreenActions value. The private avatar widget centres the
 * avatar and the larger frame in one Box, so the frame surrounds the avatar.
 */
package com.lannetia.vip.presentation.vip_upgrade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannetia.vip.presentation.mainpage.model.VipScreenActions
import com.lannetia.vip.presentation.mainpage.model.VipScreenViewState
import com.lannetia.vip.presentation.VipFrameAnimation
import com.lannetia.vip.presentation.VipBenefitsWidget
import drug.vokrug.L10n
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.buttons.DgvgRoundButton
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.uikit.widget.image.getVipComposeColor
import drug.vokrug.uikit.widget.image.UserAvatar
import drug.vokrug.user.UserVipLevel

@Composable
fun VipUpgradeBottomSheet(
viewState: VipScreenViewState,
emitAction: (VipScreenActions) -> Unit
) {
val vipMainColor = viewState.vipLevelPage.vipLevel.getVipComposeColor()
val avatarSize = 100.dp
// The frame is 2.2 times the avatar size, so a 100dp avatar gets a 220dp frame that reaches 60dp
// past it on each side.
val frameSize = avatarSize * 2.2f
Box(
modifier = Modifier
.padding(horizontal = 8.dp, vertical = 24.dp)
.fillMaxWidth()
.background(
color = DgvgComposeTheme.colors.vip.backgroundMain,
shape = RoundedCornerShape(24.dp)
)
.padding(8.dp)
.drawBehind {
// Moving the centre up by half the height puts the glow's centre on the top edge of the padded
// area. A radius equal to the width lets it fade out across the card, and SrcAtop blending paints
// it only over pixels already drawn.
val offset = center.copy(y = center.y - size.height / 2) // focus glow on the top half
drawCircle(
brush = Brush.radialGradient(
colors = listOf(vipMainColor.copy(alpha = 0.25f), Color.Transparent),
center = offset,
radius = size.width
),
radius = size.width,
blendMode = BlendMode.SrcAtop,
center = offset
)
}
) {
Column(
modifier = Modifier.align(Alignment.TopCenter),
horizontalAlignment = Alignment.CenterHorizontally
) {
AvatarWithAnimatedFrameWidget(
avatarSize = avatarSize,
frameSize = frameSize,
avatarSource = viewState.userAvatar,
frameResId = viewState.vipLevelPage.vipLevelFrameResId
)
// Shifting the benefits up by a sixteenth of the frame size (220 / 16 = 13.75dp) pulls them into
// the frame's empty lower margin.
VipBenefitsWidget(
modifier = Modifier.offset(y = -(frameSize / 16)),
viewState = viewState.vipLevelPage,
onBenefitClick = { benefitViewState ->
emitAction.invoke(
VipScreenActions.ShowBenefit(
benefitIndex = benefitViewState.benefitId,
vipLevel = benefitViewState.vipLevel,
checkUnlocked = false
)
)
}
)
Spacer(modifier = Modifier.height(16.dp))
// The button sends the VIP level of the page currently shown, not a fixed level.
DgvgRoundButton(
onClick = { emitAction.invoke(VipScreenActions.ShowMyVipScreen(viewState.vipLevelPage.vipLevel)) },
modifier = Modifier
.fillMaxWidth()
.padding(horizontal = 16.dp),
colors = ButtonDefaults.buttonColors(
backgroundColor = vipMainColor,
contentColor = DgvgComposeTheme.colors.static.primaryLight
),
contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp),
text = L10n.localize("subscribers_stub_button")
)
Spacer(modifier = Modifier.height(16.dp))
}
// Declared after the Column inside the Box, so it draws on top of the card content at the top-end
// corner.
IconButton(
onClick = { emitAction.invoke(VipScreenActions.Close) },
modifier = Modifier
.padding(8.dp)
.align(Alignment.TopEnd)
.background(
color = DgvgComposeTheme.colors.static.quaternaryLightLight,
shape = CircleShape
)
.size(24.dp)
) {
}
}
}

@Composable
private fun AvatarWithAnimatedFrameWidget(
modifier: Modifier = Modifier,
avatarSize: Dp,
frameSize: Dp,
avatarSource: ImageSource,
frameResId: Int
) {
Box(modifier = modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
// The avatar gets UserVipLevel.NONE, while the VIP frame comes from the VipFrameAnimation that
// follows.
UserAvatar(
source = avatarSource,
vipLevel = UserVipLevel.NONE,
modifier = Modifier.size(avatarSize)
)
// Declared after the avatar, so the animated frame draws over it, centred by the Box.
VipFrameAnimation(frameResId, true, Modifier.size(frameSize))
}
}

@Preview
@Composable
private fun VipScreenPreview() {
DgvgComposeTheme {
}
}
