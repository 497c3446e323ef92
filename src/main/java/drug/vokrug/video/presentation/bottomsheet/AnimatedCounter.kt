/*
 * Shows an integer as a row of single-character slots, each animating vertically when its
 * character changes. A remembered state holds the counter from the previous composition.
 * SideEffect updates it only after a composition is applied, so reads during composition still see
 * the old value.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import drug.vokrug.uikit.compose.DgvgComposeTheme

@Composable
fun AnimatedCounter(
    counter: Int,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.body1
) {
    // On first composition this equals counter. After that it lags by one applied composition.
    val previousCounter = remember {
        mutableStateOf(counter)
    }.apply {
        SideEffect {
            value = counter
        }
    }.value

    val currentString = counter.toString()
    val previousString = previousCounter.toString()

    Row(modifier = modifier, horizontalArrangement = Arrangement.Start) {
        // Digits are matched by position from the left. For 10→11, slot 0 keeps '1' and slot 1
        // goes '0'→'1'. For 99→100, every slot shifts and a third slot is added.
        for (i in currentString.indices) {
            val char = currentString[i]
            // Either branch of the let yields the current character at i. AnimatedContent plays a
            // transition when that target differs from the one this slot had before.
            AnimatedContent(
                targetState = previousString.getOrNull(i)
                    .let { if (it == char) previousString[i] else currentString[i] },
                transitionSpec = {
                    val enter = slideInVertically { it }
                    val exit = slideOutVertically { -it }
                    enter togetherWith exit
                },
                content = { targetChar ->
                    Text(text = targetChar.toString(), style = style)
                }
            )
        }
    }
}

/**
 * Previews a fixed value of 10 inside the app theme.
 */
@Preview
@Composable
fun AnimatedCounterPreview() {
    DgvgComposeTheme {
        AnimatedCounter(counter = 10)
    }
}
