package drug.vokrug.uikit.widget.image

import android.graphics.Bitmap
import drug.vokrug.imageloader.domain.ImageReference

/**
 * Where the loading of a referenced image stands: not started, under way, failed, or done with
 * the bitmap of the reference it was loaded for.
 */
sealed class BitmapLoadingState {
    object Idle : BitmapLoadingState()
    object InProgress : BitmapLoadingState()
    object Error : BitmapLoadingState()
    /**
     * Keeps the reference the bitmap was loaded for, so a caller can tell whether it still matches
     * the current one.
     */
    data class Loaded(val bitmap: Bitmap, val ref: ImageReference) : BitmapLoadingState()
}
