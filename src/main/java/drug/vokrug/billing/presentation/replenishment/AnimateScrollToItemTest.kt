/*
 * Shows a small scroll demo: a 100 dp box holds a vertically scrollable column whose clickable top
 * text animates the scroll to a "Target" text placed below a 200 dp spacer. The target's layout
 * callback writes its y offset into shared state, and the click handler reads it. The click only
 * reaches the target once layout has run and stored that offset.
 */
package drug.vokrug.billing.presentation.replenishment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun AnimateTest() {
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // Holds the target's y offset in pixels. It starts at 0f, so a click before the first layout
    // scrolls to the top.
    var scrollToPosition by remember { mutableStateOf(0f)}
    // The fixed 100 dp box is shorter than the column's content, which gives the column room to
    // scroll.
    Box(modifier = Modifier.size(100.dp, 100.dp)) {
        Column(
            Modifier
                .verticalScroll(scrollState)
        ){

            Text(
                "Click here to scroll",

                Modifier.clickable {
                    // animateScrollTo suspends, so it runs in a coroutine scope tied to this
                    // composition.
                    coroutineScope.launch {
                        // Rounds the stored float offset to the whole pixels that animateScrollTo
                        // takes.
                        scrollState.animateScrollTo(scrollToPosition.roundToInt())
                    }
                }
            )

            // This spacer pushes the target below the box's visible area.
            Box(modifier = Modifier.height(200.dp))
            Text("Target", modifier = Modifier.onGloballyPositioned { coordinates ->
                // Remember where the target sits so the click can scroll to it
                scrollToPosition = coordinates.positionInParent().y
            })
        }
    }
}

/**
 * Wraps the demo in the app theme so the preview renders with its styling.
 */
@Preview
@Composable
fun AnimateTestPreview()  {
    DgvgComposeTheme {
        AnimateTest()
    }
}
