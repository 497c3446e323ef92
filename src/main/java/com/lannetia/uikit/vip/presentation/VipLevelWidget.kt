/*
 * Draws a tappable VIP-level row, or an empty placeholder when the view state marks it disabled.
 * VipLevelWidget reads the level, the drawer-menu flag and the title from VipLevelWidgetViewState.
 * From those it picks colors, icons and padding from DgvgComposeTheme, based on whether the user
 * has any VIP level and whether the row sits in the drawer menu. A tap passes the hosting
 * FragmentActivity to the caller's onClick.
 */
package com.lannetia.uikit.vip.presentation

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.getActivity
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.widget.image.getVipIcon
import drug.vokrug.uikit.widget.image.getVipIconComposeColor
import drug.vokrug.user.UserVipLevel

import drug.vokrug.uikit.compose.buttons.ButtonColorValues

@Composable
fun VipLevelWidget(
    viewState: VipLevelWidgetViewState,
    onClick: (FragmentActivity) -> Unit
) {
    // The disabled path returns before any theme or resource lookup. In the drawer the placeholder
    // uses the same full width and 16/8 dp padding as the enabled outer Box; elsewhere it gets a
    // bare Modifier.
    if (viewState.isDisabled) {
        // Empty placeholder keeps the widget's space in the drawer menu
        Box(
            if (viewState.isInDrawerMenu) {
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
            } else {
                Modifier
            }
        )
        return
    }

    val vipIcon = viewState.vipLevel.getVipIcon()
    val vipIconColor = viewState.vipLevel.getVipIconComposeColor()
    // The activity can come back null, so it is checked at tap time in lambdaClick rather than
    // here.
    val currentActivity = LocalContext.current.getActivity()

    val isVipActive = viewState.vipLevel != UserVipLevel.NONE
    // The destructured pair is (text color, background tint). In the drawer with no VIP it is
    // primaryLight text on a primaryDark tint; with any VIP both are primaryLight. Outside the
    // drawer both are labels.primary.
    val (mainColor, lightColor) = if (viewState.isInDrawerMenu) {
        when {
            viewState.vipLevel == UserVipLevel.NONE ->
                DgvgComposeTheme.colors.static.primaryLight to DgvgComposeTheme.colors.static.primaryDark
            else ->
                DgvgComposeTheme.colors.static.primaryLight to DgvgComposeTheme.colors.static.primaryLight
        }
    } else {
        DgvgComposeTheme.colors.labels.primary to DgvgComposeTheme.colors.labels.primary
    }
    // This tint applies only to the crown icon shown when the level is NONE.
    val noVipIconColor = if (viewState.isInDrawerMenu) {
        ButtonColorValues.iconTint(DgvgComposeTheme)
    } else {
        DgvgComposeTheme.colors.tints.orange
    }
    // In the drawer the padding is 12 dp on every side; elsewhere it is 12 dp horizontal and 8 dp
    // vertical, so the row is shorter.
    val paddingValues = if (viewState.isInDrawerMenu) PaddingValues(12.dp) else PaddingValues(horizontal = 12.dp, vertical = 8.dp)
    // A tap made while no activity is available does nothing.
    val lambdaClick = { if (currentActivity != null) onClick(currentActivity) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // The background and clip use the same 8 dp shape, and clickable comes after clip, so the
        // press indication stays inside the rounded corners.
        val clickModifier = Modifier
            .background(lightColor.copy(alpha = 0.06f), RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = lambdaClick)

        // Padding is added after the clickable modifier, so the padded area is part of the tap
        // target.
        Row(
            modifier = clickModifier
                .padding(paddingValues)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // An active VIP level shows its level-specific icon and color; NONE falls back to
                // the crown drawable tinted with noVipIconColor.
                Icon(
                    painter = if (isVipActive) painterResource(id = vipIcon) else painterResource(id = R.drawable.ic_vip_crown),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = if (isVipActive) vipIconColor else noVipIconColor
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = viewState.titleText,
                    color = mainColor,
                    style = MaterialTheme.typography.subtitle2
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The rewards caption appears only outside the drawer, at 60% alpha of the text
                // color.
                if (!viewState.isInDrawerMenu) {
                    Text(
                        text = L10n.localize("loyality_program_rewards"),
                        color = mainColor.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.caption
                    )
                }
                // Rotating the down chevron by -90 degrees makes it point to the end of the row.
                // It is 24 dp in the drawer and 16 dp elsewhere.
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_down),
                    contentDescription = null,
                    modifier = Modifier.size(if (viewState.isInDrawerMenu) 24.dp else 16.dp).rotate(-90f),
                    tint = mainColor.copy(alpha = 0.6f)
                )
            }
        }
    }
}

/**
 * Both previews render this same body in night and day modes. The theme block is empty, so they
 * show no widget.
 */
@Preview(name = "Dark", device = Devices.PIXEL_4, showBackground = true, backgroundColor = 0xFF121212, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Light", device = Devices.PIXEL_4, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
private fun VipLevelWidgetPreview() {
    DgvgComposeTheme {
    }
}
