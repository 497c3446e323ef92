/*
 * Shows VIP gifts in Compose. VipGiftAnimation asks the resource loader for an animated webm file
 * and keeps its path as state. It passes that path to crossfaded content whenever isVisible
 * changes. In inspection mode it draws a bundled drawable instead. StaticGift and LoaderWidget
 * give a small gift image and a circular shimmer placeholder.
 */
package com.lannetia.vip.presentation

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannetia.vip.R
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.server.data.loading.IResourceLoaderUseCases
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.shimmer.shimmerBackground
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.uikit.widget.image.MultiSourceImage

@Composable
fun VipGiftAnimation(
    modifier: Modifier = Modifier,
    giftId: Long,
    isVisible: Boolean = true,
    isStatic: Boolean = false,
    isLooped: Boolean = true
) {
    // Previews never reach the loader singleton. They draw the bundled drawable and return early.
    if (LocalInspectionMode.current) {
        PreviewGift(modifier)
        return
    }

    // The starting value is the already existing file path, so a cached file is used at once. When
    // isStatic is true, both calls request the low-resolution variant.
    val resourceLoaderUseCases = IResourceLoaderUseCases.instance
    // Emits the animation file path once the download has completed
    val filePathState = resourceLoaderUseCases.getAnimatedWebmGift(
        giftId, loadHighResolution = !isStatic
    )
        .filter { it.downloadedPercent >= 100 }
        .firstElement()
        .map { it.filePath }
        .subscribeAsState(resourceLoaderUseCases.getExistingAnimatedWebmGiftFilePath(giftId, loadHighResolution = !isStatic))

    // Only refreshed when the path appears or disappears
    val hasFilePath = filePathState.value != null
    // Keyed on presence only. A change from null to "a" updates the path, but a change from "a" to
    // "b" keeps "a".
    val filePath = remember(hasFilePath) { filePathState.value }

    // Each change of isVisible is animated as a crossfade between the old and new content.
    Crossfade(isVisible, label = "vipGiftCrossfade") {
        VipGiftCrossfadeContent(modifier, giftId, filePath, isVisible, isLooped)
    }
}

@Composable
fun StaticGift(modifier: Modifier, giftId: Long) {
    // The gift is shown by its small image reference, without waiting for any download.
    val imageRef = ImageType.GIFT.getSmallRef(giftId)
    MultiSourceImage(
        source = ImageSource.Reference(imageRef),
        modifier = modifier
    )
}

@Composable
private fun PreviewGift(modifier: Modifier) {
    Image(
        painter = painterResource(R.drawable.ic_gift_colored),
        contentDescription = null,
        modifier = modifier
    )
}

@Preview
@Composable
private fun VipGiftAnimationPreview() {
    // Inspection mode is on here, so this renders the bundled drawable rather than gift 152822.
    DgvgComposeTheme {
        VipGiftAnimation(
            modifier = Modifier
                .size(90.dp),
            giftId = 152822L,
            isLooped = true
        )
    }
}

@Composable
fun LoaderWidget(modifier: Modifier) {
    // Clipping before the background and shimmer keeps both inside the circle.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(
                color = DgvgComposeTheme.colors.separator.opaque,
                shape = CircleShape
            )
            .shimmerBackground(DgvgComposeTheme.colors.separator.elements)
    )
}
