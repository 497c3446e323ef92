package cache.disk

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.Spatializer
import android.opengl.Matrix
import com.google.android.exoplayer2.audio.AudioCapabilities
import com.google.android.exoplayer2.util.Util
import coil.disk.DiskLruCache.Entry
import coil.disk.DiskLruCache
import coil.util.closeQuietly
import com.google.android.exoplayer2.Format
import okio.Path
import java.io.IOException
import kotlin.math.sqrt

/** Edits the values for an entry. */
class CacheEditor() {
    /**
     * Holds a BooleanArray of two flags once built with a cache and entry; newFile marks the flag
     * at its index.
     */
    var written: Any? = null
    var closed = false
    var cache: Any? = null
    var holder: Any? = null

    /**
     * Only this constructor sets cache, holder and written; commit and newFile cast cache to
     * DiskLruCache.
     */
    constructor(cache: DiskLruCache, holder: Entry) : this() {
        this.cache = cache
        this.holder = holder
        written = BooleanArray(2)
    }

    fun isSpatializable(format: Format, capabilities: AudioCapabilities): Boolean {
        // E-AC3-JOC with 16 channels is checked as 12 channels.
        val channelCount =
            if ("audio/eac3-joc" == format.sampleMimeType && format.channelCount == 16) {
                12
            } else {
                format.channelCount
            }
        val audioFormatBuilder =
            AudioFormat.Builder()
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(Util.channelMask(channelCount))
        // -1 means no sample rate is known, so the builder keeps its own default.
        val sampleRate = format.sampleRate
        if (sampleRate != -1) {
            audioFormatBuilder.setSampleRate(sampleRate)
        }
        // holder must be a Spatializer here, although the other constructor stores a Entry in
        // it.
        return (holder as Spatializer)
            .canBeSpatialized(
                capabilities.spatialization().attributes as AudioAttributes,
                audioFormatBuilder.build()
            )
    }

    /**
     * Completes the edit if this editor is still the entry's current editor, then closes this editor.
     */
    @Throws(IOException::class)
    fun commit(success: Boolean) {
        val cache = this.cache as DiskLruCache
        // Locking on the cache makes the closed check, the edit completion and the close one step
        // against other editors.
        synchronized(cache) {
            if (closed) {
                throw IllegalStateException("editor is closed")
            }
            // An editor that is no longer the entry's current editor closes without completing
            // anything.
            if ((holder as Entry).currentEditor == this) {
                DiskLruCache.completeEdit(cache, this, success)
            }
            // A second commit on the same editor throws, since closed stays set.
            closed = true
        }
    }

    /**
     * Marks the file at [index] as written and returns it, creating the file if it doesn't exist yet.
     */
    @Throws(IOException::class)
    fun newFile(index: Int): Path {
        val cache = this.cache as DiskLruCache
        synchronized(cache) {
            if (closed) {
                throw IllegalStateException("editor is closed")
            }
            (written as BooleanArray)[index] = true

            val entry = (holder as Entry)
            val localPath = entry.dirtyFiles[index]
            val filesystem = cache.fileSystem

            // Opening and closing a sink creates an empty file; an existing file is left as it is.
            if (!filesystem.exists(localPath)) {
                filesystem.sink(localPath).closeQuietly()
            }
            return localPath
        }
    }

    companion object {
        /**
         * Sets [rotationMatrix] to the rotation about the Y axis given by elements 8 and 10 of
         * [coordinateMatrix].
         */
        @JvmStatic
        fun setRotationMatrix(rotationMatrix: FloatArray, coordinateMatrix: FloatArray) {
            Matrix.setIdentityM(rotationMatrix, 0)

            // Index is row*4+col, so 2 shl 2 or 2 is 10 and 2 shl 2 or 0 is 8.
            val x = coordinateMatrix[2 shl 2 or 2]
            val z = coordinateMatrix[2 shl 2 or 0]
            // If both elements are zero the magnitude is zero and the divisions give NaN.
            val calculatedMagnitude = sqrt(x * x + z * z)

            // With x=3 and z=4 the magnitude is 5, giving cos 0.6 and sin 0.8 in a rotation about
            // Y.
            rotationMatrix[0 shl 2 or 0] = x / calculatedMagnitude
            rotationMatrix[0 shl 2 or 2] = z / calculatedMagnitude
            rotationMatrix[2 shl 2 or 0] = -z / calculatedMagnitude
            rotationMatrix[2 shl 2 or 2] = x / calculatedMagnitude
        }
    }
}
