/*
 * Jetpack Compose composables that play a video with alpha transparency on a non-opaque
 * TextureView. Each public overload builds a video view model for its source and a GL texture
 * model. The texture model's renderer hands its surface to the video model, and it takes the video
 * model's frame-available callback. Both models are remembered across recompositions and disposed
 * together when the composable leaves composition. The texture fills the width, takes its aspect
 * ratio from the video model's state, and passes the current visible flag to setVideoPlaying on
 * each AndroidView update.
 */
package com.lannetia.transparent_video_player

import android.content.Context
import android.view.TextureView
import androidx.annotation.RawRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import com.lannetia.transparent_video_player.renderer.TransparentVideoRenderer
import com.lannetia.transparent_video_player.texture.GLTextureViewModel
import kotlinx.coroutines.CoroutineScope

/**
 *
 * Это композабл который проигрывает видео
 * с соблюдением прозрачности в АЛФА канале видео
 *
 * [modifier]           модификатор
 * [resId]              идентификатор ресурса видео
 * [visible]            проигрывается ли видео
 * [looping]            зацикленность видео
 *
 */
@Composable
fun TransparentVideo(
    modifier: Modifier = Modifier,
    @RawRes resId: Int,
    visible: Boolean = true,
    looping: Boolean = true,
) {
    // In preview or inspection mode only a box tinted with the primary colour at alpha 0.4 is
    // drawn, so no view model or TextureView is created.
    if (LocalInspectionMode.current) {
        Box(
            modifier = modifier
                .background(
                    color = MaterialTheme.colors.primary.copy(alpha = 0.4f)
                )
        )
    } else {
        val context: Context = LocalContext.current
        val scope: CoroutineScope = rememberCoroutineScope()
        // remember has no keys, so the model is built once per composition instance, and later
        // changes to resId or looping are not picked up.
        val viewModel = remember {
            TransparentVideoViewModel(
                scope,
                context,
                resId,
                looping
            )
        }
        // Must come after viewModel because the renderer callback captures it and
        // state.onFrameAvailable is read once, here.
        val textureViewModel = remember {
            GLTextureViewModel(
                scope,
                TransparentVideoRenderer { surface ->
                    viewModel.onSurfaceTextureCreated(surface)
                },
                viewModel.state.onFrameAvailable
            )
        }
        // The key is the remembered viewModel, so dispose runs only when this composable leaves
        // composition; the video model is disposed before the texture model.
        DisposableEffect(viewModel) {
            return@DisposableEffect object : DisposableEffectResult {
                override fun dispose() {
                    viewModel.onDispose()
                    textureViewModel.onDispose()
                }
            }
        }
        Box(
            modifier = modifier
        ) {
            // Modifier.aspectRatio requires a ratio above zero, so state.aspectRatio must be
            // positive whenever it is read here.
            GLTexture(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(
                        ratio = viewModel.state.aspectRatio
                    ),
                model = textureViewModel,
                onUpdate = {
                    viewModel.setVideoPlaying(visible)
                }
            )
        }
    }
}

@Composable
fun TransparentVideo(
    modifier: Modifier = Modifier,
    filePath: String,
    visible: Boolean = true,
    looping: Boolean = true,
) {
    // Unlike the resId overload, this one has no inspection-mode placeholder.
    val context = LocalContext.current
    val scope: CoroutineScope = rememberCoroutineScope()
    val viewModel = remember {
        // Passes 0 as the resource id and adds filePath as the source.
        TransparentVideoViewModel(
            scope,
            context,
            0,
            looping,
            filePath
        )
    }
    val textureViewModel = remember {
        GLTextureViewModel(
            scope,
            TransparentVideoRenderer { surface ->
                viewModel.onSurfaceTextureCreated(surface)
            },
            viewModel.state.onFrameAvailable
        )
    }
    DisposableEffect(viewModel) {
        return@DisposableEffect object : DisposableEffectResult {
            override fun dispose() {
                viewModel.onDispose()
                textureViewModel.onDispose()
            }
        }
    }
    Box(
        modifier = modifier
    ) {
        GLTexture(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(
                    ratio = viewModel.state.aspectRatio
                ),
            model = textureViewModel,
            onUpdate = {
                viewModel.setVideoPlaying(visible)
            }
        )
    }
}

/**
 *
 * Компонент для отрисовки текстуры
 *
 */
@Composable
private fun GLTexture(
    modifier: Modifier = Modifier,
    onUpdate: () -> Unit,
    model: GLTextureViewModel
) {
    // The model is the surface texture listener, so surface lifecycle events reach
    // GLTextureViewModel; non-opaque lets transparent pixels show the content behind.
    fun makeTextureView(
        context: Context
    ): TextureView {
        return TextureView(
            context
        ).also {
            it.surfaceTextureListener = model
            it.isOpaque = false
        }
    }

    // The TextureView parameter only fits the signature AndroidView expects for update.
    fun notifyUpdate(view: TextureView) {
        onUpdate()
    }

    Box(
        modifier = modifier
    ) {
        // factory runs once per view instance, while update runs after creation and again on
        // recompositions, re-applying the captured visible flag.
        AndroidView(
            factory = { context ->
                makeTextureView(
                    context = context
                )
            },
            modifier = Modifier.fillMaxSize(),
            update = ::notifyUpdate
        )
    }
}
