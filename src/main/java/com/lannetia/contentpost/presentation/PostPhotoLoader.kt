/*
 * Decodes a picked image within a size bound, and retries with smaller bounds when decoding
 * throws.
 */
package com.lannetia.contentpost.presentation

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import drug.vokrug.FilePickUtils
import drug.vokrug.crash.CrashCollector

class PostPhotoLoader(private val requiredSize: Int, private val requiredSizeMin: Int) {
    /**
     * The same size bounds both width and height, and the first call uses requiredSize.
     */
    fun loadPhoto(uri: Uri, context: Context, size: Int = requiredSize): Bitmap? {
        return try {
            FilePickUtils.readWithExifRespect(uri, size, size, context)
        } catch (e: Throwable) {
            // Each failed attempt is logged, so one load can log several exceptions.
            CrashCollector.logException(e)
            // Retry at half the size until the minimum is reached
            val newSize = size / 2
            // Example: requiredSize 1024 and requiredSizeMin 256 try 1024, 512 and 256, then
            // return null; an odd size rounds down.
            if (newSize >= requiredSizeMin) loadPhoto(uri, context, newSize) else null
        }
    }
}
