/*
 * Builds fragment ComposeViews and localized Compose text; the sex-age label takes its prefix from
 * localizeCompose, which shows the preview text instead in inspection mode.
 */
package drug.vokrug.uikit.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import drug.vokrug.L10n

fun Fragment.createComposeView(isBottomSheet: Boolean = false, composeContent: @Composable () -> Unit): ComposeView {
    return ComposeView(requireContext()).apply {
        // Bottom sheets dispose their composition when the view tree's lifecycle owner is
        // destroyed.
        if (isBottomSheet) setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent(composeContent)
    }
}

@Composable
fun getSexAgePairCompose(age: Long, male: Boolean): String {
    return buildString(7) {
        append("${L10n.localizeCompose(
            key = if (male) "male_short" else "female_short",
            previewText = if (male) "М" else "Ж"
        )} ")

        // Example: male, age 25 gives the male short label, a space and 25; age 0 or below leaves
        // the label with its trailing space.
        if (age > 0) {
            append(String.format("%d", age))
        }
    }
}

// In inspection mode (previews) the preview text is shown instead of the localized value
@Composable
fun L10n.localizeCompose(key: String, previewText: String): String {
    return if (!LocalInspectionMode.current) {
        L10n.localize(key)
    } else {
        previewText
    }
}
