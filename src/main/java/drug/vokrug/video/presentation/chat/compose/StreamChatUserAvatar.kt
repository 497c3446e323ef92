/*
 * Draws a chat participant's 36 dp avatar inside a Box sized by the caller's modifier. A
 * system-user drawable is used when no image is given, and a small moderator badge sits in the
 * top-right corner when needed.
 */
package drug.vokrug.video.presentation.chat.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.uikit.widget.image.UserAvatar
import drug.vokrug.user.UserVipLevel

@Composable
fun StreamChatUserAvatar(
    modifier: Modifier,
    source: ImageSource?,
    vipLevel: UserVipLevel,
    isModerator: Boolean
) {
    Box(modifier) {
        // A null source is swapped for the bundled ic_system_user drawable, so UserAvatar always
        // gets a non-null ImageSource.
        UserAvatar(
            source = source ?: ImageSource.ImageRes(R.drawable.ic_system_user),
            vipLevel = vipLevel,
            modifier = Modifier.size(36.dp)
        )
        // Box stacks children in declaration order, so the 14 dp badge is drawn over the avatar.
        // TopEnd aligns it to the Box corner, which matches the avatar's corner only when the
        // caller's modifier adds no larger size.
        if (isModerator) {
            Image(
                painter = painterResource(R.drawable.ic_badge_moderator_small),
                contentDescription = null,
                modifier = Modifier
                    .size(14.dp)
                    .align(Alignment.TopEnd)
            )
        }
    }
}
