/*
 * Declares saving a bitmap for a URI and deleting the original image.
 */
package com.lannetia.camera.camerax

import android.graphics.Bitmap
import android.net.Uri

interface IPhotoConfirmViewModel {
    fun saveImage(
        uri: Uri,
        sourceBitmap: Bitmap
    )

    fun deleteOriginalImage(uri: Uri)
}
