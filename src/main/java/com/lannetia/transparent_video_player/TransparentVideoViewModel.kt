package com.lannetia.transparent_video_player

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import androidx.annotation.RawRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * What the composable reads from the player: the ratio of the visible picture (width / height) and
 * the stream of "a new frame is ready" signals the texture model draws on.
 */
class TransparentVideoState(
    val onFrameAvailable: SharedFlow<Unit>
) {
    /**
     * The frame holds the colour picture in its left half and the alpha mask in its right half, so
     * the visible picture is half the frame wide. 1 until the player knows the video size.
     */
    var aspectRatio: Float by mutableStateOf(1f)
        internal set
}

/**
 * Plays one video (a raw resource, or a file when filePath is given) into the SurfaceTexture the
 * renderer creates, and starts or pauses it as the composable asks.
 */
class TransparentVideoViewModel(
    private val scope: CoroutineScope,
    private val context: Context,
    @RawRes private val resId: Int,
    private val looping: Boolean,
    private val filePath: String? = null
) {
    /**
     * Room for one pending signal: tryEmit never blocks the frame callback, and a signal that
     * finds one already waiting is dropped. One draw latches the newest image anyway.
     */
    private val frames = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val state: TransparentVideoState = TransparentVideoState(frames)

    private var player: MediaPlayer? = null
    private var surface: Surface? = null
    private var prepared = false
    private var playing = false
    private var disposed = false

    /** Called on the GL thread once the renderer has made its video texture. */
    fun onSurfaceTextureCreated(surfaceTexture: SurfaceTexture) {
        // The listener is set before the player exists, so every frame decoded into the texture is
        // signalled.
        surfaceTexture.setOnFrameAvailableListener {
            frames.tryEmit(Unit)
        }
        scope.launch {
            // The texture can arrive after onDispose; in that case no player is built.
            if (disposed) return@launch
            // A new texture replaces any earlier player and surface.
            releasePlayer()
            val videoSurface = Surface(surfaceTexture)
            surface = videoSurface
            val mediaPlayer = MediaPlayer()
            player = mediaPlayer
            try {
                if (filePath != null) {
                    mediaPlayer.setDataSource(filePath)
                } else {
                    mediaPlayer.setDataSource(
                        context,
                        Uri.parse("android.resource://${context.packageName}/$resId")
                    )
                }
                mediaPlayer.setSurface(videoSurface)
                mediaPlayer.isLooping = looping
                // Playback is always muted.
                mediaPlayer.setVolume(0f, 0f)
                mediaPlayer.setOnVideoSizeChangedListener { _, width, height ->
                    updateAspectRatio(width, height)
                }
                // Preparation is asynchronous. A play request made before it ends is kept in
                // playing and honoured here.
                mediaPlayer.setOnPreparedListener {
                    prepared = true
                    updateAspectRatio(it.videoWidth, it.videoHeight)
                    if (playing) it.start()
                }
                mediaPlayer.prepareAsync()
            } catch (e: Exception) {
                releasePlayer()
            }
        }
    }

    private fun updateAspectRatio(width: Int, height: Int) {
        // Only the left half of the frame is shown.
        if (width > 0 && height > 0) {
            // For example, a 1024x512 frame shows a 512x512 picture, giving a ratio of 1. A zero
            // width or height keeps the last ratio.
            state.aspectRatio = (width / 2f) / height
        }
    }

    fun setVideoPlaying(isPlaying: Boolean) {
        // Remembered even while no prepared player exists, so the prepared listener can apply it
        // later.
        playing = isPlaying
        val mediaPlayer = player ?: return
        if (!prepared) return
        if (isPlaying && !mediaPlayer.isPlaying) {
            mediaPlayer.start()
        } else if (!isPlaying && mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        }
    }

    fun onDispose() {
        // The flag is set first, so a setup coroutine launched earlier but not yet run builds no
        // player.
        disposed = true
        releasePlayer()
    }

    private fun releasePlayer() {
        // Cleared before release, so setVideoPlaying never touches a released player.
        prepared = false
        player?.release()
        player = null
        surface?.release()
        surface = null
    }
}
