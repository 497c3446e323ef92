/*
 * Renders one character that, whenever the char argument changes, slides the old character up out
 * of view while the new one rises from below. Two remembered states hold the outgoing and incoming
 * characters. A single Animatable drives both vertical offsets inside a clipped Box. A keyed
 * effect swaps the states and restarts the animation.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

@Composable
fun FlippingChar(
    char: Char,
    heightDp: Float,
    style: TextStyle,
    color: Color,
    durationMillis: Int = 600,
    easing: Easing = FastOutSlowInEasing,
) {
    // Remembered across recompositions so the effect can hand the displayed character over to
    // previousChar before replacing it.
    var currentChar by remember { mutableStateOf(char) }
    var previousChar by remember { mutableStateOf(char) }

    // Progress runs from 1 (new char fully below) to 0 (new char in place), so both offsets are
    // linear in this one value.
    val animation = remember { Animatable(0f) }
    // Also runs on first composition, when both states equal char, so the initial character slides
    // in over a copy of itself. A change mid-animation cancels this block and restarts it, and
    // previousChar takes whatever char was sliding in.
    LaunchedEffect(char) {
        previousChar = currentChar
        currentChar = char

        // the new char slides in from below while the previous one slides out above
        animation.snapTo(1f)
        animation.animateTo(0f, tween(durationMillis, easing = easing))
    }

    // Clipping hides both texts once they are offset beyond the box.
    Box(modifier = Modifier.clipToBounds()) {
        // With heightDp 16, the offset goes from 0 at progress 1 to -16 at progress 0, moving the
        // old char up and out.
        Text(
            text = previousChar.toString(),
            modifier = Modifier.offset(y = (heightDp * (animation.value - 1)).dp),
            color = color,
            style = style
        )
        // With heightDp 16, the offset goes from 16 down to 0, bringing the new char up into
        // place.
        Text(
            text = currentChar.toString(),
            modifier = Modifier.offset(y = (heightDp * animation.value).dp),
            color = color,
            style = style
        )
    }
}

@Preview
@Composable
fun FlippingDigitPreview() {
    DgvgComposeTheme {

    }
}
