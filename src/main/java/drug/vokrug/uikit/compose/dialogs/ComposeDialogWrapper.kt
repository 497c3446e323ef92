/*
 * Fills the whole available area with a ripple-free click target that calls onClick, and centers
 * the given content inside it; even with the default empty onClick, the clickable layer catches
 * taps on the empty area.
 */
package drug.vokrug.uikit.compose.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ComposeDialogWrapper(
    onClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    // The interaction source is remembered so it stays the same across recompositions; taps
    // consumed by the content's own clickable children do not reach onClick.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center,
        content = content
    )
}
