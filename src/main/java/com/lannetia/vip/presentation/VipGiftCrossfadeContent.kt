/*
 * Picks one of three contents for a gift from its visibility and its file path.
 */
package com.lannetia.vip.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lannetia.transparent_video_player.TransparentVideo

/**
 * The content VipGiftAnimation crossfades: a hidden gift shows its static image, a visible one
 * plays its downloaded animation file, and the loader stands in while no file is on disk yet.
 */
@Composable
fun VipGiftCrossfadeContent(
    modifier: Modifier,
    giftId: Long,
    filePath: String?,
    isVisible: Boolean,
    isLooped: Boolean
) {
    // Visibility is checked first, so a hidden gift shows its image even when the file is ready.
    // The loader appears only for a visible gift that has no file yet, and the video branch is
    // always given visible = true.
    when {
        !isVisible -> StaticGift(modifier, giftId)
        filePath == null -> LoaderWidget(modifier)
        else -> TransparentVideo(
            modifier = modifier,
            filePath = filePath,
            visible = isVisible,
            looping = isLooped
        )
    }
}
