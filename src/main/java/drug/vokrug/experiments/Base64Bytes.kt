package drug.vokrug.experiments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * Images carried inside a config value as Base64 text.
 */
object Base64Bytes {
    /**
     * Decodes [data] (Base64, optionally behind a "data:...;base64," prefix) to a bitmap; null when
     * the bytes are no image.
     */
    fun readImageBase64(data: String): Bitmap? {
        // Everything up to the first "base64," is dropped. With no marker the whole string is
        // decoded. Malformed Base64 throws IllegalArgumentException instead of returning null.
        val bytes = Base64.decode(data.substringAfter("base64,"), Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
