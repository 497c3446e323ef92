/*
 * Display state of the mini-profile subscribe button; preview() returns a fixed sample whose click
 * sends a friendship request.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile.model

data class StreamMiniProfileSubscribeButtonViewState(
    val isIconVisible: Boolean,
    val buttonText: String,
    val isEnabled: Boolean,
    val onClickIntent: StreamMiniProfileBSIntents
) {
    companion object {
        /**
         * Fixed sample values, with the icon shown and the button enabled.
         */
        fun preview() = StreamMiniProfileSubscribeButtonViewState(
            isIconVisible = true,
            buttonText = "Подписаться",
            isEnabled = true,
            onClickIntent = StreamMiniProfileBSIntents.SendFriendshipRequest
        )
    }
}
