/*
 * Holds the display data for a VIP gift that cannot be sent yet: title, subtitle and button text,
 * an optional progress bar and an optional gift widget. `initial` gives a blank state, and
 * `preview` gives a filled sample.
 */
package drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip.model

import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.StreamGiftWidgetViewState

@StabilityInferred(parameters = 1)
data class VipStreamGiftUnavailableViewState(
    val titleText: String,
    val hasProgress: Boolean,
    val currentProgress: Long,
    val totalProgress: Long,
    val subtitleText: String,
    val buttonText: String,
    val giftViewState: StreamGiftWidgetViewState?
) {
    companion object {
        /**
         * Blank starting state. It has empty texts, zero progress, `hasProgress` false and no gift
         * widget, so a screen can render before real data arrives.
         */
        fun initial(): VipStreamGiftUnavailableViewState {
            return VipStreamGiftUnavailableViewState(
                titleText = "",
                hasProgress = false,
                currentProgress = 0L,
                totalProgress = 0L,
                subtitleText = "",
                buttonText = "",
                giftViewState = null
            )
        }

        /**
         * Sample data with progress at 70 of 100. Passing false for `hasProgress` keeps those
         * numbers but marks the bar as absent.
         */
        fun preview(hasProgress: Boolean = true): VipStreamGiftUnavailableViewState {
            return VipStreamGiftUnavailableViewState(
                titleText = "Доступен с VIP N",
                hasProgress = hasProgress,
                currentProgress = 70L,
                totalProgress = 100L,
                subtitleText = "Зарабатывайте VIP очки, совершая покупки, чтобы разблокировать этот подарок.",
                buttonText = "Повысить уровнеь",
                giftViewState = StreamGiftWidgetViewState.preview()
            )
        }
    }
}
