package drug.vokrug.wish.presentation.view

import drug.vokrug.clean.base.presentation.CleanView

import java.util.ArrayList

/**
 * View that shows an image gallery for a wish card.
 */
interface IWishCardGalleryView : CleanView {
    /**
     * The list may be null, so implementations must handle a missing gallery.
     */
    fun showImageGallery(data: ArrayList<Boolean>?)
}
