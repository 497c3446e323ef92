/*
 * Plays a VIP frame animation from a raw video resource through TransparentVideo, or draws an
 * empty Box when no resource is given.
 */
package com.lannetia.vip.presentation

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.lannetia.transparent_video_player.TransparentVideo

import drug.vokrug.uikit.compose.DgvgComposeTheme

const val VIP_FRAME_ANIM_SCALE_FACTOR = 2.2f

/**
 * A rawRes of 0 means no resource, since Android never assigns 0 as a resource id.
 */
@Composable
fun VipFrameAnimation(@RawRes rawRes: Int, isPlaying: Boolean, modifier: Modifier = Modifier) {
    // No animation resource: keep an empty placeholder with the same modifier
    if (rawRes == 0) {
        Box(modifier = modifier)
        return
    }
    // The modifier, resource and play flag are passed by position in that order, with isPlaying
    // handed straight through.
    TransparentVideo(
        modifier,
        rawRes,
        isPlaying,
    )
}

@Composable
@Preview
private fun VipFrameAnimationPreview() = DgvgComposeTheme {
}
