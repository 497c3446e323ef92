/*
 * Compose avatars that load a user picture, clip it to a shape and, when the VIP level maps to a
 * frame resource, draw that frame over it. Both composables take the same path: they resolve the
 * frame bitmap, wrap the picture in a Box whose modifier paints the frame after the content, and
 * fill the Box with the clipped image. They differ only in how the picture is loaded: one takes a
 * URL and loads it through Coil, the other takes an ImageSource and loads it through
 * MultiSourceImage.
 */
package drug.vokrug.uikit.widget.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.user.UserVipLevel

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

/**
 * The frame is drawn this much larger than the avatar, around its center, so a 200.dp avatar gets
 * a 240.dp frame that reaches 20.dp past each edge.
 */
private const val frameScale = 1.2f

@Composable
fun UserAvatar(
    avaUrl: String,
    vipLevel: UserVipLevel,
    modifier: Modifier = Modifier,
    shape: Shape = CircleShape
) {
    // Held in state keyed on vipLevel, so passing a new level replaces the stored value on the
    // next composition.
    val vip = remember(vipLevel) { mutableStateOf(vipLevel) }
    val frameBitmap = getVipUserFrame(vip.value)
        ?.let { ImageBitmap.imageResource(id = it) }

    Box(
        modifier = modifier.drawVipFrame(frameBitmap),
        contentAlignment = Alignment.Center
    ) {
        val request = ImageRequest.Builder(LocalContext.current)
            .data(avaUrl)
            .build()
        Image(
            painter = rememberAsyncImagePainter(request),
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .clip(shape)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun UserAvatarPreview() {
    DgvgComposeTheme {
        Column(Modifier.padding(16.dp)) {
            UserAvatar(
                avaUrl = "",
                vipLevel = UserVipLevel.LEVEL_9,
                modifier = Modifier.size(200.dp)
            )
        }
    }
}

// Draws the content, then the VIP frame image scaled up around its center.
private fun Modifier.drawVipFrame(frameBitmap: ImageBitmap?): Modifier = drawWithContent {
    // Content comes first so the frame is painted on top of the clipped picture; when there is no
    // frame bitmap, nothing more is drawn.
    drawContent()
    if (frameBitmap == null) return@drawWithContent
    scale(frameScale, frameScale, center) {
        drawImage(
            image = frameBitmap,
            dstOffset = IntOffset.Zero,
            dstSize = IntSize(size.width.toInt(), size.height.toInt())
        )
    }
}

@Composable
fun UserAvatar(
    source: ImageSource,
    vipLevel: UserVipLevel,
    modifier: Modifier = Modifier,
    shape: Shape = CircleShape
) {
    val vip = remember(vipLevel) { mutableStateOf(vipLevel) }
    val frameBitmap = getVipUserFrame(vip.value)
        ?.let { ImageBitmap.imageResource(id = it) }

    Box(
        modifier = modifier
            .drawVipFrame(frameBitmap),
        contentAlignment = Alignment.Center
    ) {
        MultiSourceImage(
            source = source,
            modifier = Modifier
                .matchParentSize()
                .clip(shape)
        )
    }
}
