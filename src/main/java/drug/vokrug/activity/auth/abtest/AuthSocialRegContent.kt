package drug.vokrug.activity.auth.abtest

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Content of AuthSocialRegFragment: the sign-up buttons of its view model in the app theme,
 * as a row of icons above the list when [showIconsRow], else as the expandable list.
 */
@Composable
fun AuthSocialRegContent(fragment: AuthSocialRegFragment, showIconsRow: Boolean) {
    val viewModel = fragment.viewModel
    DgvgComposeTheme {
        // The buttons state and the expanded flag come from the view model; a tap on expand goes
        // back to it.
        AuthSocialRegScreen(
            authRegButtonsState = viewModel.authRegButtonsState,
            isHorizontal = showIconsRow,
            isSocialExpanded = viewModel.isSocialExpanded,
            onSocialExpandClick = viewModel::onSocialExpandedClick
        )
    }
}

/**
 * Inside of an outlined button drawn as a Card (which has no padding of its own): icon and text
 * centred, with the padding of a button.
 */
@Composable
fun SocialRegButtonContent(
    text: String,
    iconRes: Int,
    iconTint: ColorFilter?,
    textColor: Color,
) {
    // 16 dp at the sides and 12 dp top and bottom give the Card the inner padding a button would
    // have.
    SocialRegButtonRow(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        text = text,
        iconRes = iconRes,
        iconTint = iconTint,
        textColor = textColor
    )
}

/** Inside of an OutlinedButton: icon and text. */
@Composable
fun OutlinedSocialRegButtonContent(
    text: String,
    iconRes: Int,
    iconTint: ColorFilter?,
    textColor: Color,
) {
    // No extra padding, because OutlinedButton applies its own content padding.
    SocialRegButtonRow(Modifier, text, iconRes, iconTint, textColor)
}

/** Inside of a filled Button: icon and text. */
@Composable
fun FilledSocialRegButtonContent(
    text: String,
    iconRes: Int,
    iconTint: ColorFilter?,
    textColor: Color,
) {
    SocialRegButtonRow(Modifier, text, iconRes, iconTint, textColor)
}

/** The icon alone when [text] is empty (the icons row), else the icon and the text beside it. */
@Composable
private fun SocialRegButtonRow(
    modifier: Modifier,
    text: String,
    iconRes: Int,
    iconTint: ColorFilter?,
    textColor: Color,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is always drawn at 24 dp, whatever the drawable's own size; it has no content
        // description.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            colorFilter = iconTint,
            modifier = Modifier.size(24.dp)
        )
        // The 8 dp gap is added only with text, so an icon-only button stays centred with no
        // trailing space.
        if (text.isNotEmpty()) {
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = text, color = textColor, style = DgvgComposeTheme.typography.body1)
        }
    }
}
