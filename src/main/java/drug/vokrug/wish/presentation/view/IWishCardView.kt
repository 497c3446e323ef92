/*
 * View contract for a single wish card: the caller shows a possibly null wish with an integer
 * state and a slide direction, sets the positive button's role, and can step back or hide the
 * card.
 */
package drug.vokrug.wish.presentation.view

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.wish.data.entity.Wish

interface IWishCardView : CleanView {
    enum class AnimType {NO_ANIM, RIGHT_TO_LEFT, LEFT_TO_RIGHT}
    enum class ButtonType {TYPE_UNSET, TYPE_DELETE_WISH, TYPE_JOIN_TO_WISH, TYPE_UNJION_FROM_WISH}

    fun showState(wish: Wish?, state: Int, animType: AnimType)

    fun showPrevState()
    fun showPositiveButtonType(viewType: ButtonType)
    fun hide()
}
