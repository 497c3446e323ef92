package drug.vokrug.video.presentation.chat

import androidx.compose.runtime.Composable

import drug.vokrug.video.presentation.chat.compose.StreamChatWidget

/**
 * The chat list of StreamChatFragment: the view model's chat view state drawn by StreamChatWidget,
 * a tap on an item handed to the view model, tints and subscription marks asked of it per VIP
 * level.
 */
@Composable
fun StreamChatFragmentContent(fragment: StreamChatFragment) {
    // The fragment's view model must exist before this is composed.
    val viewModel = fragment.viewModel
    // Reading .value during composition recomposes the chat on each new state.
    val viewState = viewModel.getStreamChatViewState()
    StreamChatWidget(
        viewState = viewState.value,
        onClick = viewModel::clickOnItem,
        isMessageHasTint = viewModel::hasMessageTint,
        hasSubscriptionNotification = viewModel::hasSubscriptionNotification
    )
}
