/*
 * View contract for a wish list that is refreshed as a whole, can open one wish's card, and can
 * hide.
 */
package drug.vokrug.wish.presentation.view

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.wish.data.entity.Wish

import java.util.ArrayList

interface IWishListView : CleanView  {
    fun showWishCard(wish: Wish)
    fun updateWishList(wishList: ArrayList<Wish>)
    fun hide()
}
