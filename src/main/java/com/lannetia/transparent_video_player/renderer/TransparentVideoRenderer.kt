/*
 * Call order on the GL thread: onSurfaceCreated builds the shader program and the external
 * texture, wraps the texture in a SurfaceTexture and hands it out; onSurfaceChanged sets the
 * viewport; onDrawFrame takes the newest decoded frame and draws it as one full-view strip;
 * onSurfaceDestroyed frees everything. The program, the attribute and uniform handles, textureId
 * and surfaceTexture are shared by these calls. A program of 0 means the build failed, and then a
 * frame only clears the view.
 */
package com.lannetia.transparent_video_player.renderer

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Draws the video frames with their alpha. Each frame holds the colour picture in its left half
 * and the alpha mask (in the red channel) in its right half; the output is the colour picture,
 * premultiplied by the mask, so a non-opaque TextureView shows what lies beneath.
 *
 * All calls come from the GL thread of the texture model, with its EGL context current.
 * [onSurfaceTextureCreated] gets the SurfaceTexture the video is to be decoded into.
 */
class TransparentVideoRenderer(
    private val onSurfaceTextureCreated: (SurfaceTexture) -> Unit
) {
    /**
     * Direct buffer in native byte order, so GL can read it in place: 4 vertices of 5 floats at 4
     * bytes each is 80 bytes.
     */
    private val vertices: FloatBuffer = ByteBuffer
        .allocateDirect(VERTEX_DATA.size * FLOAT_SIZE)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()
        .apply {
            put(VERTEX_DATA)
            // Rewinds after put, so that the first attribute pointer starts at vertex 0.
            position(0)
        }

    /**
     * Identity until the first frame replaces it with the SurfaceTexture's transform.
     */
    private val textureMatrix = FloatArray(16).also { Matrix.setIdentityM(it, 0) }

    private var program = 0
    private var positionHandle = 0
    private var textureCoordHandle = 0
    private var textureMatrixHandle = 0
    private var textureId = 0
    private var surfaceTexture: SurfaceTexture? = null

    /**
     * Needs the EGL context to be current. The SurfaceTexture is made last, after the texture it
     * feeds is set up.
     */
    fun onSurfaceCreated() {
        program = createProgram(VERTEX_SHADER, FRAGMENT_SHADER)
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition")
        textureCoordHandle = GLES20.glGetAttribLocation(program, "aTextureCoord")
        textureMatrixHandle = GLES20.glGetUniformLocation(program, "uSTMatrix")

        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        textureId = textures[0]
        // SurfaceTexture frames are external images, so they are bound to the external target and
        // sampled through samplerExternalOES.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
        // The external-image extension allows only clamp-to-edge wrapping.
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)

        // Frames decoded into this SurfaceTexture show up in textureId only after updateTexImage
        // runs on this thread.
        val texture = SurfaceTexture(textureId)
        surfaceTexture = texture
        onSurfaceTextureCreated(texture)
    }

    fun onSurfaceChanged(width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
    }

    /**
     * updateTexImage latches the newest frame, and getTransformMatrix fetches that frame's flip
     * and crop matrix for the shader.
     */
    fun onDrawFrame() {
        surfaceTexture?.let {
            it.updateTexImage()
            it.getTransformMatrix(textureMatrix)
        }
        // Clears to transparent black; if there is no program, this blank frame is all that shows.
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        if (program == 0) return

        GLES20.glUseProgram(program)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)

        // The data is interleaved, with position at float 0 and texture coordinates at float 3 of
        // each 20-byte vertex. For example, the second vertex's u is float 8.
        vertices.position(0)
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, STRIDE, vertices)
        GLES20.glEnableVertexAttribArray(positionHandle)
        vertices.position(3)
        GLES20.glVertexAttribPointer(textureCoordHandle, 2, GLES20.GL_FLOAT, false, STRIDE, vertices)
        GLES20.glEnableVertexAttribArray(textureCoordHandle)
        GLES20.glUniformMatrix4fv(textureMatrixHandle, 1, false, textureMatrix, 0)

        GLES20.glEnable(GLES20.GL_BLEND)
        // This blend fits the premultiplied output: red at alpha 0.5 arrives as (0.5, 0, 0, 0.5),
        // and over the cleared zeros it stays that value.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisable(GLES20.GL_BLEND)
    }

    /**
     * The listener is cleared before release so no more frame signals come. Zeroing the ids lets a
     * later onSurfaceCreated start again and keeps onDrawFrame from using a deleted program.
     */
    fun onSurfaceDestroyed() {
        surfaceTexture?.setOnFrameAvailableListener(null)
        surfaceTexture?.release()
        surfaceTexture = null
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
            textureId = 0
        }
        if (program != 0) {
            GLES20.glDeleteProgram(program)
            program = 0
        }
    }

    /**
     * Returns 0 if either shader, the program or the link fails.
     */
    private fun createProgram(vertexSource: String, fragmentSource: String): Int {
        val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource)
        val fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
        if (vertexShader == 0 || fragmentShader == 0) return 0
        val newProgram = GLES20.glCreateProgram()
        if (newProgram == 0) return 0
        GLES20.glAttachShader(newProgram, vertexShader)
        GLES20.glAttachShader(newProgram, fragmentShader)
        GLES20.glLinkProgram(newProgram)
        val linkStatus = IntArray(1)
        GLES20.glGetProgramiv(newProgram, GLES20.GL_LINK_STATUS, linkStatus, 0)
        if (linkStatus[0] != GLES20.GL_TRUE) {
            GLES20.glDeleteProgram(newProgram)
            return 0
        }
        return newProgram
    }

    /**
     * Returns 0 if the shader can't be created or doesn't compile; a failed shader is deleted.
     */
    private fun loadShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        if (shader == 0) return 0
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val compiled = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
        if (compiled[0] == 0) {
            GLES20.glDeleteShader(shader)
            return 0
        }
        return shader
    }

    private companion object {
        const val FLOAT_SIZE = 4
        /**
         * 5 floats per vertex: 20 bytes.
         */
        const val STRIDE = 5 * FLOAT_SIZE

        // x, y, z, u, v of a full-screen strip
        val VERTEX_DATA = floatArrayOf(
            -1f, -1f, 0f, 0f, 0f,
            1f, -1f, 0f, 1f, 0f,
            -1f, 1f, 0f, 0f, 1f,
            1f, 1f, 0f, 1f, 1f
        )

        /**
         * Maps u in [0, 1] to u/2 for colour (left half) and 0.5 + u/2 for the mask (right half),
         * keeping v, and passes both through the frame transform. For example, u = 1 gives colour
         * 0.5 and mask 1.0.
         */
        const val VERTEX_SHADER = """
            uniform mat4 uSTMatrix;
            attribute vec4 aPosition;
            attribute vec4 aTextureCoord;
            varying vec2 vColorCoord;
            varying vec2 vAlphaCoord;
            void main() {
                gl_Position = aPosition;
                vColorCoord = (uSTMatrix * vec4(aTextureCoord.x * 0.5, aTextureCoord.y, 0.0, 1.0)).xy;
                vAlphaCoord = (uSTMatrix * vec4(0.5 + aTextureCoord.x * 0.5, aTextureCoord.y, 0.0, 1.0)).xy;
            }
        """

        /**
         * The mask's red channel becomes alpha, and the colour is multiplied by it.
         */
        const val FRAGMENT_SHADER = """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;
            varying vec2 vColorCoord;
            varying vec2 vAlphaCoord;
            uniform samplerExternalOES sTexture;
            void main() {
                vec3 color = texture2D(sTexture, vColorCoord).rgb;
                float alpha = texture2D(sTexture, vAlphaCoord).r;
                gl_FragColor = vec4(color * alpha, alpha);
            }
        """
    }
}
