/*
 * Draws a circular, elevated, clickable floating button with an optional icon and optional text in
 * one row, colored by a style object. The enabled flag decides which pair of style colors is read,
 * and the chosen content color tints both the icon and the text. Two previews show a secondary and
 * a primary styled button in light and night modes.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package drug.vokrug.uikit.compose.buttons

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme

@Composable
fun DgvgFloatingButton(
    modifier: Modifier = Modifier,
    buttonStyle: DgvgFloatingButtonStyle,
    @DrawableRes icon: Int?,
    text: String?,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Both colors come from the same branch, so the background and the content never mix enabled
    // and disabled values.
    val (backgroundColor, contentColor) = if (enabled) {
        buttonStyle.getBackgroundColor() to buttonStyle.getContentColor()
    } else {
        buttonStyle.getDisabledBackgroundColor() to buttonStyle.getDisabledContentColor()
    }

    Surface(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.semantics {
            // Marks the surface as a button for accessibility services.
            this.role = Role.Button
        },
        shape = CircleShape,
        color = backgroundColor,
        contentColor = contentColor,
        elevation = 2.dp
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null icon or null text skips that child; with both null the row is empty and only
            // the bare circle is drawn.
            if (icon != null) {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    tint = contentColor
                )
            }
            if (text != null) {
                Text(
                    text = text,
                    color = contentColor
                )
            }
        }
    }
}

/**
 * Renders in both night and light modes so the theme colors of each style can be compared.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Preview(uiMode = UI_MODE_NIGHT_NO)
@Composable
private fun DgvgFloatingButtonPreviews() {
    DgvgComposeTheme {
        Column {
            DgvgFloatingButton(
                buttonStyle = DgvgFloatingButtonSecondaryStyle,
                icon = R.drawable.del_smile_ic,
                text = "85 ₽",
                onClick = {}
            )
            DgvgFloatingButton(
                buttonStyle = DgvgFloatingButtonPrimaryStyle,
                icon = R.drawable.money_roup_ic,
                text = "45",
                onClick = {}
            )
        }
    }
}
