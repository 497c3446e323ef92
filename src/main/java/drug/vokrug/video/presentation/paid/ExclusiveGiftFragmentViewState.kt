/*
 * Either disables the exclusive-gift fragment or enables it with the widget state to render.
 */
package drug.vokrug.video.presentation.paid

import drug.vokrug.video.presentation.giftoffer.widget.StreamExclusiveGifWidgetViewState

sealed class ExclusiveGiftFragmentViewState {
    object Disabled: ExclusiveGiftFragmentViewState()
    data class Enabled(val state: StreamExclusiveGifWidgetViewState): ExclusiveGiftFragmentViewState()
}
