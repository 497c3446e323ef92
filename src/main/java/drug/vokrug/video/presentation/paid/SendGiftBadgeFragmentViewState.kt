/*
 * Two states for the send-gift badge fragment: Disabled, or Enabled carrying the widget's own
 * SendGiftBadgeViewState.
 */
package drug.vokrug.video.presentation.paid

import drug.vokrug.video.presentation.giftoffer.widget.SendGiftBadgeViewState

sealed class SendGiftBadgeFragmentViewState {

    object Disabled : SendGiftBadgeFragmentViewState()

    data class Enabled(val state: SendGiftBadgeViewState) :SendGiftBadgeFragmentViewState()
}
