/*
 * View contract for the wish-type step: it shows the list of wish types, a card for one wish, or a
 * card built from a list of wishes.
 */
package drug.vokrug.wish.presentation.view

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.wish.data.entity.Wish
import drug.vokrug.wish.data.entity.WishType

import java.util.ArrayList

interface IWishConstructorTypeListView : CleanView {
    fun showUserWishCard(wishList: ArrayList<Wish>)
    fun showWishCard(wish: Wish)
    fun showWishesTypeList(wishTypeList: ArrayList<WishType>)
}
