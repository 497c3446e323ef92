/*
 * Declares four overloads of a circular text button, each with an optional leading icon. The
 * overload taking enabled and paddingValues draws the button itself as a Row. It takes background
 * and content colours from ButtonColors for the current enabled state. The overload keyed by
 * onClick and text turns an optional textColor into such ButtonColors and hands off to that Row
 * overload, while the one with onClick and buttonText only forwards to the text overload. The
 * overload with onButtonClick and no enabled flag wraps the Material Button instead, and the
 * preview renders it inside the app theme.
 */
package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Hand-drawn round button: when enabled is false it takes the disabled colours of colors and gets
 * no click handler, so it ignores taps.
 */
@Composable
fun DgvgRoundButton(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    enabled: Boolean,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    buttonText: String,
    style: TextStyle = MaterialTheme.typography.subtitle2,
    iconRes: Int = 0,
    paddingValues: PaddingValues,
) {
    // contentColor and backgroundColor return State, and reading value picks the colour for the
    // given enabled state, e.g. enabled = false yields the disabled pair.
    val contentColor = colors.contentColor(enabled).value
    val backgroundColor = colors.backgroundColor(enabled).value
    val clickModifier = if (enabled) {
        Modifier.clickable { onButtonClick.invoke() }
    } else {
        Modifier
    }
    // Modifier order matters here: the circle is painted and clipped first so the click ripple
    // stays inside it, and clickable comes before padding so the padded area is part of the touch
    // target.
    Row(
        modifier = modifier
            .background(color = backgroundColor, shape = CircleShape)
            .clip(CircleShape)
            .then(clickModifier)
            .padding(paddingValues = paddingValues),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 0 means no icon
        if (iconRes != 0) {
            // The icon shares the text's content colour, sits 8 dp before the text and has no
            // content description.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp),
                tint = contentColor
            )
        }
        Text(
            text = buttonText,
            color = contentColor,
            style = style
        )
    }
}

/**
 * Variant built on the Material Button: with no enabled parameter the Button keeps its default
 * enabled state, null elevation draws no shadow, and textColor tints icon and text in place of the
 * content colour of colors.
 */
@Composable
fun DgvgRoundButton(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    buttonText: String,
    textColor: Color = DgvgComposeTheme.colors.onPrimary.primary,
    iconRes: Int = 0,
    colors: ButtonColors = ButtonDefaults.buttonColors()
) {
    Button(
        onClick = onButtonClick,
        modifier = modifier,
        elevation = null,
        shape = CircleShape,
        colors = colors,
        content = {
            if (iconRes != 0) {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp),
                    tint = textColor
                )
            }
            Text(text = buttonText, color = textColor)
        },
    )
}

/**
 * Round button by text: [textColor], when given, tints text and icon in place of the content colour
 * of [colors]; the rest is drawn by the first overload.
 */
@Composable
fun DgvgRoundButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    textColor: Color = Color.Unspecified,
    textStyle: TextStyle = MaterialTheme.typography.subtitle2,
    iconResId: Int = 0,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) {
    // Color.Unspecified marks that no override was given, so colors is used as is.
    val resolvedColors = if (textColor == Color.Unspecified) {
        colors
    } else {
        // Keeps both background colours of colors but uses textColor for enabled and disabled
        // content alike, so only the background changes with state; e.g. textColor = Color.White
        // gives white text in both states.
        ButtonDefaults.buttonColors(
            backgroundColor = colors.backgroundColor(true).value,
            contentColor = textColor,
            disabledBackgroundColor = colors.backgroundColor(false).value,
            disabledContentColor = textColor
        )
    }
    DgvgRoundButton(
        modifier = modifier,
        onButtonClick = onClick,
        enabled = enabled,
        colors = resolvedColors,
        buttonText = text,
        style = textStyle,
        iconRes = iconResId,
        paddingValues = contentPadding,
    )
}

/**
 * The same button for callers that name the text [buttonText]; its parameters stand in another order
 * so that the two overloads differ in signature.
 */
@Composable
fun DgvgRoundButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    buttonText: String,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    textStyle: TextStyle = MaterialTheme.typography.subtitle2,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    textColor: Color = Color.Unspecified,
    iconResId: Int = 0,
) {
    // Every argument passes on unchanged; only the parameter names and order differ from the text
    // overload.
    DgvgRoundButton(
        modifier = modifier,
        onClick = onClick,
        text = buttonText,
        enabled = enabled,
        colors = colors,
        textColor = textColor,
        textStyle = textStyle,
        iconResId = iconResId,
        contentPadding = contentPadding,
    )
}

@Composable
@Preview
private fun DgvgRoundButtonPreview() {
    DgvgComposeTheme {
        // Named arguments onButtonClick and buttonText alone match only the Material Button
        // overload, since the others need onClick, or enabled and paddingValues as well.
        DgvgRoundButton(onButtonClick = {}, buttonText = "Button")
    }
}
