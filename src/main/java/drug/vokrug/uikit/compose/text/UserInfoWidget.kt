/*
 * Draws a one-row user label in Compose: the nick, or a localized deleted label, then optional
 * age, VIP and verified parts separated by small dots and spacers. UserInfoWidget reads
 * UserInfoWidgetUserData and display flags, and passes the VIP badge to the private VipIconWidget,
 * which takes its colors and icon from UserVipLevel helpers. Colors and text styles default to
 * theme values, so callers can pass only the user data.
 */
package drug.vokrug.uikit.compose.text

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import drug.vokrug.L10n
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.getSexAgePairCompose
import drug.vokrug.uikit.widget.image.getVipComposeColor
import drug.vokrug.uikit.widget.image.getVipIcon
import drug.vokrug.uikit.widget.image.getVipIconComposeColor
import drug.vokrug.user.User
import drug.vokrug.user.UserVipLevel

/**
 * Each optional part appears only when its flag is set and the user is not deleted; age and VIP
 * are on by default, verified is off.
 */
@Composable
fun UserInfoWidget(
    userData: UserInfoWidgetUserData,
    modifier: Modifier = Modifier,
    showAge: Boolean = true,
    showVip: Boolean = true,
    showVerified: Boolean = false,
    nickColor: Color = DgvgComposeTheme.colors.labels.high,
    ageColor: Color = DgvgComposeTheme.colors.labels.secondary,
    nickStyle: TextStyle = MaterialTheme.typography.subtitle1,
    ageStyle: TextStyle = MaterialTheme.typography.body1,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // For a deleted user only this localized label is drawn and every later part is skipped,
        // whatever the flags; maxLines = 1 keeps the name to one line.
        Text(
            text = if (userData.deleted) L10n.localize("delete_profile_action_item_user_is_deleted") else userData.nick,
            color = nickColor,
            maxLines = 1,
            style = nickStyle
        )
        if (!userData.deleted) {
            if (showAge) {
                Spacer(modifier = Modifier.width(4.dp))
                // A 2.dp filled circle with 4.dp on each side serves as the dot between nick and
                // age.
                Box(
                    modifier = Modifier
                        .background(
                            color = DgvgComposeTheme.colors.labels.quaternary,
                            shape = CircleShape
                        )
                        .size(2.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                // sex is passed as the male argument, so the shown text depends on both age and
                // sex.
                Text(
                    text = getSexAgePairCompose(
                        age = userData.age,
                        male = userData.sex
                    ),
                    color = ageColor,
                    maxLines = 1,
                    style = ageStyle
                )
            }
            // The badge is drawn only for a level other than NONE; its dot uses the tertiary label
            // color, unlike the quaternary age dot.
            if (showVip && userData.vipLevel != UserVipLevel.NONE) {
                Spacer(modifier = Modifier.width(4.dp))
                Box(
                    modifier = Modifier
                        .background(
                            color = DgvgComposeTheme.colors.labels.tertiary,
                            shape = CircleShape
                        )
                        .size(2.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                VipIconWidget(vipLevel = userData.vipLevel)
                // This trailing spacer and the verified block's leading one give an 8.dp gap
                // before the verified icon when both are shown.
                Spacer(modifier = Modifier.width(4.dp))
            }
            if (showVerified) {
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_verify),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Draws the VIP level as a pill: a tinted icon and the numeric level code on a circle-shaped,
 * non-opaque separator-colored background.
 */
@Composable
private fun VipIconWidget(vipLevel: UserVipLevel) {
    val vipColor = getVipComposeColor(vipLevel)
    val vipIconColor = getVipIconComposeColor(vipLevel)
    val vipIcon = getVipIcon(vipLevel)

    // A levelCode above 2 gets 6.dp start padding, no arrangement spacing and an extra 2.dp
    // spacer; a levelCode of 2 or less gets 2.dp start padding and -2.dp spacing, so the number
    // overlaps the icon by 2.dp. End padding is 6.dp in both cases.
    val (horizontalPadding, iconSpacing) = if (vipLevel.levelCode > 2) {
        Pair(6.dp, 0.dp)
    } else {
        Pair(2.dp, (-2).dp)
    }
    Row(
        modifier = Modifier
            .background(
                color = DgvgComposeTheme.colors.separator.nonOpaque,
                shape = CircleShape
            )
            .padding(start = horizontalPadding, end = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(iconSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = vipIcon),
            contentDescription = null,
            tint = vipIconColor
        )
        if (vipLevel.levelCode > 2) {
            Spacer(modifier = Modifier.width(2.dp))
        }
        // The level is shown as its raw levelCode number in the VIP color.
        Text(
            text = vipLevel.levelCode.toString(),
            modifier = Modifier.alignByBaseline(),
            color = vipColor,
            style = MaterialTheme.typography.body1
        )
    }
}

/**
 * The dark preview sets an explicit backgroundColor with night mode on; the light one keeps the
 * default background.
 */
@Preview(
    name = "Dark",
    device = Devices.PIXEL_4,
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    backgroundColor = 0xFF121212
)
@Preview(
    name = "Light",
    device = Devices.PIXEL_4,
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
@Composable
private fun UserInfoWidgetPreview() {
    // The sample user is not deleted and has a VIP level, so nick, age and VIP badge render;
    // verified stays off by default.
    DgvgComposeTheme {
        UserInfoWidget(
            userData =
            UserInfoWidgetUserData(
                nick = "Nik",
                age = 20,
                sex = true,
                deleted = false,
                vipLevel = UserVipLevel.LEVEL_9
            ),
        )
    }
}
