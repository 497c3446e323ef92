/*
 * Builds the same avatar source and 270dp-capped row as StreamChatExtendedItem, but the row never
 * gets a tinted background whatever the VIP level. Between the comment text and the time, the
 * middle column adds a row with the diamond icon and item.diamondAmount.
 */
package drug.vokrug.video.presentation.chat.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.video.R
import drug.vokrug.video.presentation.chat.ChatItem
import drug.vokrug.video.presentation.chat.CommentChatItem

/**
 * A paid text-to-speech comment: like the ordinary comment, plus the diamonds paid for it after
 * the nick line (as TtsStreamChatViewHolder shows it). Tapping the row passes the item back to
 * onClick.
 */
@Composable
fun StreamChatTtsItem(
    modifier: Modifier = Modifier,
    item: CommentChatItem,
    onClick: (ChatItem) -> Unit
) {
    // In a preview, a fixed preview avatar is used and no image reference is looked up.
    val inspectionMode = LocalInspectionMode.current
    val avatarImageUrl = if (inspectionMode) {
        ImageSource.avatarPreview()
    } else {
        // Outside previews, the avatar source is null when the item has no photo id or getListRef
        // gives none for it.
        item.userPhotoId?.let { userPhotoId ->
            ImageType.AVATAR.getListRef(userPhotoId)?.let {
                ImageSource.Avatar(it, item.userNick)
            }
        }
    }
    // No background modifier is applied, so the row stays transparent.
    Row(
        modifier
            .requiredWidthIn(max = 270.dp)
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
            StreamChatCommentText(nick = item.userNick, text = item.text.toString())
            // The icon and amount sit 2dp apart and are centred vertically against each other.
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no content description, so accessibility services read only the
                // number beside it.
                Image(
                    painter = painterResource(R.drawable.ic_diamond_small),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp)
                )
                // The amount is printed as its plain toString form, in the banana secondary tint.
                Text(
                    text = item.diamondAmount.toString(),
                    color = DgvgComposeTheme.colors.tintsSecondary.banana,
                    style = DgvgComposeTheme.typography.caption1R
                )
            }
            // The time comes last, under the diamond row.
            StreamChatTimeWidget(item.time)
        }
    }
}
