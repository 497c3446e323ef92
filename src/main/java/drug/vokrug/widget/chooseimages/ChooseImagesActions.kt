/*
 * Result emitted when images are chosen, carrying their URIs and selection source.
 */
package drug.vokrug.widget.chooseimages

import android.net.Uri

sealed class ChooseImagesActions {
    data class ImagesSelected(val images: List<Uri>, val source: ImageSelectionSource) : ChooseImagesActions()
}
