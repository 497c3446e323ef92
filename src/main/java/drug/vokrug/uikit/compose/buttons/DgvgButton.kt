/*
 * Draws a circular, clickable button whose colors come from a DgvgActionButtonStyle. The enabled
 * flag picks either the normal or the disabled color pair. The content color goes to the Surface
 * so nested content inherits it, and the background color goes down to DgvgButtonContent together
 * with the text, sub-text and counter values.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package drug.vokrug.uikit.compose.buttons

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Only style, text and onClick have no defaults, and text may still be null. Passing enabled =
 * false both swaps in the disabled colors and makes the Surface ignore clicks.
 */
@Composable
fun DgvgButton(
    modifier: Modifier = Modifier,
    style: DgvgActionButtonStyle,
    count: Int? = null,
    maxCount: Int? = null,
    text: String?,
    subText: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val (backgroundColor, contentColor) = if (enabled) {
        style.backgroundColor to style.contentColor
    } else {
        style.disabledBackgroundColor to style.disabledContentColor
    }
    // The Surface stays transparent and gets only the content color. DgvgButtonContent paints the
    // background with backgroundColor inside the circle shape.
    Surface(
        modifier = modifier.semantics { role = Role.Button },
        onClick = onClick,
        enabled = enabled,
        shape = CircleShape,
        contentColor = contentColor,
        color = Color.Transparent,
    ) {
        // subText reaches the content as highlightedText. count and maxCount are passed on
        // unchanged, so null stays null.
        DgvgButtonContent(
            backgroundColor = backgroundColor,
            buttonStyle = style,
            contentColor = contentColor,
            count = count,
            enabled = enabled,
            highlightedText = subText,
            maxCount = maxCount,
            text = text,
        )
    }
}

@Preview(uiMode = 16)
@Composable
private fun DgvgActionButtonDifferentSizesPreviews() {
    DgvgComposeTheme {
    }
}

/**
 * The two annotations make this preview render once for each uiMode value.
 */
@Preview(uiMode = 32)
@Preview(uiMode = 16)
@Composable
private fun DgvgActionButtonPreviews() {
    DgvgComposeTheme {
    }
}
