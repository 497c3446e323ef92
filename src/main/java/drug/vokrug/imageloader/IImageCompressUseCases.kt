/*
 * Declares one operation that compresses an image from a stream into a file at a given quality and
 * size, tagged by destination type.
 */
package drug.vokrug.imageloader

import java.io.File
import java.io.InputStream

interface IImageCompressUseCases {
    fun compressBitmap(destinationType: DestinationType, inputStream: InputStream, outputFile: File, quality: Int, width: Int, height: Int): Boolean

    enum class DestinationType {
        MESSAGING,
        PROFILE,
        EVENTS
    }
}
