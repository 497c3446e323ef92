/*
 * Instant gift fragment state: either Enabled, which wraps a widget view state, or the single
 * Disabled object.
 */
package drug.vokrug.video.presentation.paid

import drug.vokrug.video.presentation.giftoffer.widget.StreamInstantGiftWidgetViewState

sealed class InstantGiftFragmentViewState {
    data class Enabled(val state: StreamInstantGiftWidgetViewState) : InstantGiftFragmentViewState()
    object Disabled : InstantGiftFragmentViewState()
}
