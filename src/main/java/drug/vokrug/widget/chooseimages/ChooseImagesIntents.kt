/*
 * User intent to select images, carrying their URIs and selection source.
 */
package drug.vokrug.widget.chooseimages

import android.net.Uri

sealed class ChooseImagesIntents {
    data class SelectImages(val images: List<Uri>, val source: ImageSelectionSource) : ChooseImagesIntents()
}
