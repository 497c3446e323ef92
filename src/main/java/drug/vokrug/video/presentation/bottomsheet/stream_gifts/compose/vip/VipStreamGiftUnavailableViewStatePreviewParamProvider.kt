package drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip.model.VipStreamGiftUnavailableViewState

/**
 * Preview states of the unavailable VIP gift sheet: with the VIP score progress, then without it.
 */
object VipStreamGiftUnavailableViewStatePreviewParamProvider :
    PreviewParameterProvider<VipStreamGiftUnavailableViewState> {
    /**
     * A new sequence on each read, in this order: with progress first, then without.
     */
    override val values: Sequence<VipStreamGiftUnavailableViewState>
        get() = sequenceOf(
            VipStreamGiftUnavailableViewState.preview(hasProgress = true),
            VipStreamGiftUnavailableViewState.preview(hasProgress = false)
        )
}
