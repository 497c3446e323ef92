/*
 * View contract through which the gallery receives its data as a list of Boolean flags.
 */
package drug.vokrug.wish.presentation.view

import drug.vokrug.clean.base.presentation.CleanView

import java.util.ArrayList

interface IWishCardGalleryView : CleanView {
    fun showImageGallery(data: ArrayList<Boolean>)
}
