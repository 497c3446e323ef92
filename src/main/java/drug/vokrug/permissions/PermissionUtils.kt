package drug.vokrug.permissions

import android.Manifest
import android.os.Build

object PermissionUtils {
    /**
     * The permission that grants reading the user's pictures: READ_MEDIA_IMAGES from Android 13
     * (API 33) on, READ_EXTERNAL_STORAGE before.
     */
    val readImagesPermission: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
}
