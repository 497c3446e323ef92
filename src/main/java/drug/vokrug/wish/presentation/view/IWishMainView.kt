/*
 * View contract for switching between the nearest-wish list, the wish creator and the wish filter.
 */
package drug.vokrug.wish.presentation.view

import drug.vokrug.clean.base.presentation.CleanView

interface IWishMainView : CleanView {
    fun showNearestWishList()
    fun showWishCreator()
    fun showWishFilter()
}
