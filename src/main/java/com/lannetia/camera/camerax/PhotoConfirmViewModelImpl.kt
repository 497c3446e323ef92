/*
 * Backs the photo confirmation screen with two file operations: deleting the original image and
 * re-scanning its path, and writing a bitmap to a content URI as JPEG. Both take their Context
 * from the injected resources provider and log failures to the crash collector instead of
 * throwing.
 */
package com.lannetia.camera.camerax

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri

import androidx.lifecycle.ViewModel

import drug.vokrug.crash.CrashCollector
import drug.vokrug.uikit.IResourcesProvider

import java.io.File

class PhotoConfirmViewModelImpl(
    private val resourcesProvider: IResourcesProvider
) : ViewModel(),
    IPhotoConfirmViewModel {

    override fun deleteOriginalImage(uri: Uri) {
        // A URI with no path is skipped, so nothing is deleted or scanned.
        val path = uri.path ?: return
        File(path).delete()
        // Scanning the now-missing path lets the media store update its entry for the file.
        MediaScannerConnection.scanFile(resourcesProvider.getContext(), arrayOf(path), arrayOfNulls<String>(1), null)
    }

    override fun saveImage(uri: Uri, sourceBitmap: Bitmap) {
        try {
            // If openOutputStream returns null, nothing is written and nothing is logged.
            resourcesProvider
                .getContext()
                .contentResolver
                .openOutputStream(uri)
                ?.use {
                    // A false result from compress is logged, and use still closes the stream.
                    val result = sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    if (!result) {
                        CrashCollector.logException(Throwable("Failed to save bitmap."))
                    }
                }
        } catch (e: Exception) {
            CrashCollector.logException(Exception("attempt save image to uri: $uri  ---   ${e.message}", e.cause))
        }
    }

}
