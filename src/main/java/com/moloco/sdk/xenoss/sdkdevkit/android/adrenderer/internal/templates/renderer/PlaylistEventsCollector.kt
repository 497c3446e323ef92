/*
 * Subscribes once per composition to the renderer's playlist-item-displaying events and hands each
 * event, with the given playlist, to the renderer's handler, logging collection errors rather than
 * throwing them.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

import Z.t_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.moloco.sdk.internal.MolocoLogger

@Composable
internal fun PlaylistEventsCollector(
    renderer: TemplateRenderer,
    playlist: t_2,
) {
    // Keyed on Unit, so it starts once on entering composition and is cancelled on leaving it.
    LaunchedEffect(Unit) {
        try {
            // Runs until the effect is cancelled; the flow never completes.
            renderer.events.playlistItemDisplaying.collect { event ->
                renderer.onPlaylistItemDisplaying(event, playlist)
            }
        } catch (e: Exception) {
            MolocoLogger.info(
                "TemplateWebView",
                "Error collecting playlist item displaying events",
                e,
            )
        }
    }
}
