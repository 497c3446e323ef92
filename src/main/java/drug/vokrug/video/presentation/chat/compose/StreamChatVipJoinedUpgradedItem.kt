/*
 * Builds one stream chat row for a VIP joined or upgraded item. It first resolves an avatar image
 * source, then places the avatar beside a column that holds the nick with the message text and,
 * below it, the item's time.
 */
package drug.vokrug.video.presentation.chat.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.video.presentation.chat.VipJoinedUpgradedChatItem

@Composable
fun StreamChatVipJoinedUpgradedItem(
    modifier: Modifier = Modifier,
    item: VipJoinedUpgradedChatItem
) {
    val inspectionMode = LocalInspectionMode.current
    // In design preview a fixed preview avatar is used. Otherwise the source stays null when
    // userPhotoId is null or getListRef returns null, and that null is passed on to
    // StreamChatUserAvatar.
    val avatarImageUrl = if (inspectionMode) { // show dummy avatar in design preview
        ImageSource.avatarPreview()
    } else {
        item.userPhotoId?.let{ userPhotoId ->
            ImageType.AVATAR.getListRef(userPhotoId)?.let {
                ImageSource.Avatar(it, item.userNick)
            }
        }
    }
    // The caller's modifier is kept, and the row's width is capped at 270dp.
    Row(
        modifier
            .requiredWidthIn(max = 270.dp),
    ) {
        // The avatar also gets the item's VIP level and moderator flag.
        StreamChatUserAvatar(
            Modifier.padding(start = 5.dp, top = 1.dp, end = 5.dp),
            avatarImageUrl,
            item.vipLevel,
            item.isModerator
        )
        Column(
            Modifier.padding(horizontal = 12.dp, vertical = 5.dp)
        ) {
            // The text is passed as its toString() form.
            StreamChatCommentText(nick = item.userNick, text = item.text.toString())
            StreamChatTimeWidget(item.time)
        }
    }
}

@Preview
@Composable
private fun DgvgStreamChatVipJoinedUpgradedItemPreview() {
    DgvgComposeTheme {

    }
}
