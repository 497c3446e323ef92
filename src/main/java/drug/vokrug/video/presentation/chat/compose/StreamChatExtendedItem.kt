/*
 * Resolves the avatar source, picks the background from the caller's predicate, and lays the
 * avatar beside a column of the comment and its time, in a row capped at 270dp wide.
 */
package drug.vokrug.video.presentation.chat.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp

import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.presentation.chat.ChatItem
import drug.vokrug.video.presentation.chat.CommentChatItem

/**
 * An ordinary chat comment: the author's avatar, nick and text, and the time under them. When
 * isMessageHasTint answers true for the author's VIP level the row sits on the VIP chat message
 * colour. Tapping the row passes the item back to onClick.
 */
@Composable
fun StreamChatExtendedItem(
    modifier: Modifier = Modifier,
    item: CommentChatItem,
    onClick: (ChatItem) -> Unit,
    isMessageHasTint: (UserVipLevel) -> Boolean
) {
    // In a preview, a fixed preview avatar is used and no image reference is looked up.
    val inspectionMode = LocalInspectionMode.current
    val avatarImageUrl = if (inspectionMode) {
        ImageSource.avatarPreview()
    } else {
        // Outside previews, the avatar source is null when the item has no photo id or getListRef
        // gives none for it, and StreamChatUserAvatar receives that null.
        item.userPhotoId?.let { userPhotoId ->
            ImageType.AVATAR.getListRef(userPhotoId)?.let {
                ImageSource.Avatar(it, item.userNick)
            }
        }
    }
    // The caller's predicate alone decides the tint from the author's VIP level.
    val background = if (isMessageHasTint(item.vipLevel)) {
        DgvgComposeTheme.colors.vip.chatMessage
    } else {
        Color.Transparent
    }
    // The caller's modifier comes first, then the width cap, the rounded background and the click
    // handler, which covers the whole row.
    Row(
        modifier
            .requiredWidthIn(max = 270.dp)
            .background(background, RoundedCornerShape(8.dp))
            .clickable { onClick(item) },
    ) {
        StreamChatUserAvatar(
            Modifier.padding(start = 5.dp, top = 1.dp, end = 5.dp),
            avatarImageUrl,
            item.vipLevel,
            item.isModerator
        )
        Column(
            Modifier.padding(horizontal = 12.dp, vertical = 5.dp)
        ) {
            // The comment text is handed on as a plain String.
            StreamChatCommentText(nick = item.userNick, text = item.text.toString())
            StreamChatTimeWidget(item.time)
        }
    }
}
