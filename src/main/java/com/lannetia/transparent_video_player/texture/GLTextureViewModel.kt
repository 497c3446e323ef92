/*
 * A TextureView listener. onSurfaceTextureAvailable starts one render coroutine on a single GL
 * thread. It sets up EGL over the view's texture, creates the renderer and sets its size, then
 * draws and swaps once per frame signal. Cancelling that coroutine, which
 * onSurfaceTextureDestroyed and onDispose both do, runs its finally block on the same thread. That
 * block frees the renderer's GL objects and then EGL. The EGL fields are read and written only
 * from coroutines on glDispatcher.
 */
package com.lannetia.transparent_video_player.texture

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.view.TextureView
import com.lannetia.transparent_video_player.renderer.TransparentVideoRenderer
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the renderer on a GL thread of its own, drawing into the SurfaceTexture of the TextureView
 * it listens to: EGL is set up when the view's texture is available, a frame is drawn for each
 * signal of [onFrameAvailable], and everything is torn down when the texture is destroyed or
 * [onDispose] is called.
 */
class GLTextureViewModel(
    private val scope: CoroutineScope,
    private val renderer: TransparentVideoRenderer,
    private val onFrameAvailable: Flow<Unit>
) : TextureView.SurfaceTextureListener {

    /**
     * An EGL context is current on one thread, so every GL and EGL call here goes through this
     * single thread.
     */
    private val glExecutor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "TransparentVideoGL")
    }
    private val glDispatcher = glExecutor.asCoroutineDispatcher()

    /**
     * The one render coroutine; cancelling it triggers the teardown.
     */
    private var renderJob: Job? = null

    // EGL14's NO_ constants are null where the platform has no EGL (as under Robolectric)
    private var eglDisplay: EGLDisplay? = EGL14.EGL_NO_DISPLAY
    private var eglContext: EGLContext? = EGL14.EGL_NO_CONTEXT
    private var eglSurface: EGLSurface? = EGL14.EGL_NO_SURFACE

    /**
     * Cancels any earlier render job, so only one job draws into the view.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        renderJob?.cancel()
        renderJob = scope.launch(glDispatcher) {
            if (!setUpEgl(surface)) return@launch
            renderer.onSurfaceCreated()
            renderer.onSurfaceChanged(width, height)
            try {
                // Suspends until the next signal. Each signal draws one frame, and the swap posts
                // it to the TextureView.
                onFrameAvailable.collect {
                    renderer.onDrawFrame()
                    EGL14.eglSwapBuffers(eglDisplay, eglSurface)
                }
            } finally {
                // Runs on cancellation too, still on the GL thread. Renderer objects go first,
                // while the context is still current; EGL goes after.
                renderer.onSurfaceDestroyed()
                tearDownEgl()
            }
        }
    }

    /**
     * Runs only while a window surface exists; otherwise the size is set at the next setup.
     */
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        scope.launch(glDispatcher) {
            if (eglSurface != EGL14.EGL_NO_SURFACE) {
                renderer.onSurfaceChanged(width, height)
            }
        }
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        renderJob?.cancel()
        renderJob = null
        return true
    }

    /**
     * Drawing is driven by onFrameAvailable, not by view updates.
     */
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit

    /**
     * join waits for the cancelled job's teardown. The empty withContext waits until the GL thread
     * has run everything queued before it, and only then is the executor closed.
     */
    fun onDispose() {
        val job = renderJob
        renderJob = null
        job?.cancel()
        // The executor ends once the cancelled render job has torn down EGL on it.
        scope.launch {
            job?.join()
            withContext(glDispatcher) { }
            glDispatcher.close()
        }
    }

    /**
     * Steps: display, initialize, config, context, window surface, make current. Returns false at
     * the first failure, after tearing down what was built.
     */
    private fun setUpEgl(surface: SurfaceTexture): Boolean {
        val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        if (display == EGL14.EGL_NO_DISPLAY) return false
        val version = IntArray(2)
        // version receives the major number at index 0 and the minor at index 1.
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) return false
        eglDisplay = display

        // 8-bit RGBA with an alpha channel, so transparent pixels reach the TextureView; ES 2 to
        // match the GLES20 shaders.
        val configAttributes = intArrayOf(
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val configCount = IntArray(1)
        if (!EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, configCount, 0) ||
            configCount[0] == 0
        ) {
            tearDownEgl()
            return false
        }
        // Handles a null entry, even though the count check has passed.
        val config = configs[0] ?: run {
            tearDownEgl()
            return false
        }

        val contextAttributes = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE)
        eglContext = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, contextAttributes, 0)
        if (eglContext == EGL14.EGL_NO_CONTEXT) {
            tearDownEgl()
            return false
        }
        eglSurface = EGL14.eglCreateWindowSurface(display, config, surface, intArrayOf(EGL14.EGL_NONE), 0)
        if (eglSurface == EGL14.EGL_NO_SURFACE) {
            tearDownEgl()
            return false
        }
        // Binds the context and surface to the GL thread, which every later GL call needs.
        if (!EGL14.eglMakeCurrent(display, eglSurface, eglSurface, eglContext)) {
            tearDownEgl()
            return false
        }
        return true
    }

    /**
     * Unbinds first, then destroys only the handles that were created, whatever the state of
     * setup. Resetting the fields afterwards lets a new setup start fresh and tells
     * onSurfaceTextureSizeChanged that there is no surface.
     */
    private fun tearDownEgl() {
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            if (eglSurface != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(eglDisplay, eglSurface)
            if (eglContext != EGL14.EGL_NO_CONTEXT) EGL14.eglDestroyContext(eglDisplay, eglContext)
            EGL14.eglTerminate(eglDisplay)
        }
        eglSurface = EGL14.EGL_NO_SURFACE
        eglContext = EGL14.EGL_NO_CONTEXT
        eglDisplay = EGL14.EGL_NO_DISPLAY
    }
}
