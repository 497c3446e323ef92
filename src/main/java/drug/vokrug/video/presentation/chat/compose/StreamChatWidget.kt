/*
 * Renders a live stream chat as a reversed lazy list whose position 0 sits at the bottom edge.
 * StreamChatWidget keeps the scroll position, a flag saying whether the list is at its bottom, and
 * a map from item key to whether that row has been revealed. When a new item list arrives it
 * recomputes the flag, and a second effect scrolls back to position 0 when the flag changes to
 * true. addChatItems feeds each ChatItem into the list and uses the shared map so each key's enter
 * animation plays once. ChatMessageWidget then picks a row composable by the item's runtime type.
 */
package drug.vokrug.video.presentation.chat.compose

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.utils.fadingEdge
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.presentation.chat.ChatItem
import drug.vokrug.video.presentation.chat.CommentChatItem
import drug.vokrug.video.presentation.chat.InfoItem
import drug.vokrug.video.presentation.chat.JoinInfoItem
import drug.vokrug.video.presentation.chat.RuleItem
import drug.vokrug.video.presentation.chat.ShareActionItem
import drug.vokrug.video.presentation.chat.StreamGoalInfoItem
import drug.vokrug.video.presentation.chat.SubscribeActionItem
import drug.vokrug.video.presentation.chat.SubscribeInfoItem
import drug.vokrug.video.presentation.chat.TipItem
import drug.vokrug.video.presentation.chat.UserBannedInfoItem
import drug.vokrug.video.presentation.chat.VipJoinedChatItem
import drug.vokrug.video.presentation.chat.VipJoinedUpgradedChatItem
import drug.vokrug.videostreams.CommentType

@Composable
fun StreamChatWidget(
    viewState: StreamChatViewState,
    onClick: (ChatItem) -> Unit,
    isMessageHasTint: (UserVipLevel) -> Boolean,
    hasSubscriptionNotification: (UserVipLevel) -> Boolean
) {
    // Because reverseLayout is true, index 0 is drawn at the bottom and higher indexes go upward,
    // so a small firstVisibleItemIndex means the bottom is on screen.
    val listState: LazyListState = rememberLazyListState()

    // Remembered across recompositions; the scroll effect below is keyed on this value, so it
    // restarts only when the value changes.
    val shownState = remember {
        mutableStateOf(false)
    }

    // Состояние показа сообщения в UI.
    val shownMessagesCache = remember { mutableStateMapOf<String, Boolean>() }

    // Keyed on the list reference, so it reruns for every new list emitted. The threshold is 1
    // because index 0 is the empty spacer from addChatItems: seeing the spacer or the first chat
    // item counts as at the bottom, while an index of 3 means scrolled up and the flag becomes
    // false.
    LaunchedEffect(viewState.chatItemsList) {
        // Запоминаем, находится ли список у последнего сообщения.
        shownState.value = viewState.chatItemsList.isNotEmpty() && listState.firstVisibleItemIndex <= 1
    }
    // The emptiness check stops a scroll on an empty chat, where the spacer would be the only row.
    LaunchedEffect(shownState.value) {
        // Прокручиваем к последнему сообщению.
        if (shownState.value && viewState.chatItemsList.isNotEmpty()) {
            // Index 0 is the spacer item, so this brings the bottom of the list into view.
            listState.animateScrollToItem(0)
        }
    }

    // The gradient is transparent at both ends and opaque from 0.1 to 0.9, and it is passed to
    // fadingEdge; Alignment.Bottom with reverseLayout keeps a short chat pressed against the
    // bottom.
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .fadingEdge(
                Brush.verticalGradient(
                    0f to Color.Transparent,
                    0.1f to Color.Red,
                    0.9f to Color.Red,
                    1f to Color.Transparent,
                )
            )
            .padding(vertical = 8.dp),
        state = listState,
        reverseLayout = true,
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Bottom),
    ) {
        // The cache lives in this composable, not inside each row, so a row scrolled out of view
        // and back keeps its revealed state and does not animate again.
        addChatItems(viewState, shownMessagesCache, onClick, isMessageHasTint, hasSubscriptionNotification)
    }
}

/**
 * The opt-in is needed for animateItemPlacement, which is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.addChatItems(
    viewState: StreamChatViewState,
    shownMessagesCache: SnapshotStateMap<String, Boolean>,
    onClick: (ChatItem) -> Unit,
    isMessageHasTint: (UserVipLevel) -> Boolean,
    hasSubscriptionNotification: (UserVipLevel) -> Boolean
) {
    // Пустой блок для работы выравнивания.
    item { }
    // Lazy lists require keys to be unique within the list; stable keys let rows keep their state
    // when the list changes. contentType uses the class name, so only rows of the same item class
    // reuse each other's compositions.
    items(
        viewState.chatItemsList,
        key = { item -> item.key },
        contentType = { item -> item.javaClass.simpleName },
        itemContent = { item ->
            val key = item.key
            if (shownMessagesCache[key] == null) {
                // A key seen for the first time starts as false, so its row first composes hidden.
                shownMessagesCache[key] = false
            }
            if (shownMessagesCache[key] == false) {
                // The effect runs after that first hidden frame and sets true, and
                // AnimatedVisibility plays the fade and expand on that change. Once the value is
                // true this branch is skipped, so the animation runs only once per key.
                LaunchedEffect(item) { shownMessagesCache[key] = true }
            }
            AnimatedVisibility(
                visible = shownMessagesCache[key] ?: false,
                enter = fadeIn().plus(expandVertically()),
                exit = fadeOut().plus(shrinkVertically()),
                modifier = Modifier.animateItemPlacement()
            ) {
                ChatMessageWidget(
                    item = item,
                    onClick = onClick,
                    isMessageHasTint = isMessageHasTint,
                    hasSubscriptionNotification = hasSubscriptionNotification
                )
            }
        }
    )
}

/**
 * Chooses a row layout by checking the item's type in order, and the first branch that matches is
 * used; some branches add extra padding around the row.
 */
@Composable
private fun ChatMessageWidget(
    modifier: Modifier = Modifier,
    item: ChatItem,
    onClick: (ChatItem) -> Unit,
    isMessageHasTint: (UserVipLevel) -> Boolean,
    hasSubscriptionNotification: (UserVipLevel) -> Boolean
) {
    when (item) {
        is CommentChatItem -> {
            when (item.commentType) {
                // Text-to-speech comments get their own row; every other comment type uses the
                // extended row, which also gets the tint callback.
                CommentType.TEXT_TO_SPEECH -> {
                    // Если это TTS-сообщение.
                    StreamChatTtsItem(modifier, item, onClick)
                }
                else -> {
                    // Если это обычное сообщение чата.
                    StreamChatExtendedItem(modifier, item, onClick, isMessageHasTint)
                }
            }
        }
        is SubscribeActionItem -> {
            // Это сообщение-предложение для юзера подписаться.
            StreamChatActionItem(modifier.padding(top = 4.dp), item, onClick)
        }
        is ShareActionItem -> {
            // Это сообщение-предложение для юзера поделиться трансляцией.
            StreamChatActionItem(modifier.padding(top = 4.dp), item, onClick)
        }
        is RuleItem -> {
            // Это сообщение правил чата.
            StreamChatSimpleItem(modifier.padding(vertical = 4.dp), item, onClick)
        }
        is InfoItem -> {
            // Это информационное сообщение.
            StreamChatSimpleItem(modifier.padding(vertical = 4.dp), item, onClick)
        }
        is JoinInfoItem -> {
            // Это сообщение о присоединении к трансляции.
            StreamChatSimpleItem(modifier.padding(vertical = 4.dp), item, onClick)
        }
        is UserBannedInfoItem -> {
            // Это сообщение, когда пользователя забанили.
            StreamChatSimpleItem(modifier.padding(vertical = 4.dp), item, onClick)
        }
        is StreamGoalInfoItem -> {
            // Это сообщение цели трансляции.
            StreamChatSimpleItem(modifier.padding(vertical = 4.dp), item, onClick)
        }
        is TipItem -> {
            // Это сообщение чаевых на стриме.
            StreamChatTipItem(modifier, item)
        }
        is VipJoinedChatItem -> {
            // The older list adapter's item (VipJoinedViewHolder); nothing in the compose chat
            // makes one, so it draws no row here.
        }
        is VipJoinedUpgradedChatItem -> {
            // Это сообщение при подключении вип-юзера.
            StreamChatVipJoinedUpgradedItem(modifier, item)
        }
        is SubscribeInfoItem -> {
            // Это сообщение о любом подписавшемся юзере на стрим.
            when (item.userIds.size) {
                // Exactly one id gets the dedicated subscribe row with the notification callback;
                // any other count, for example 0 or 3 ids, falls back to the simple row.
                1 -> {
                    StreamChatSubscribeItem(modifier, item, hasSubscriptionNotification)
                }
                else -> {
                    StreamChatSimpleItem(modifier, item, onClick)
                }
            }
        }
    }
}

/**
 * Declares light and dark night-mode previews; the theme body is empty, so no chat content is
 * drawn.
 */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun DgvgStreamChatPreview() {
    DgvgComposeTheme {
    }
}
