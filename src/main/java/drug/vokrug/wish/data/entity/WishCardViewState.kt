/*
 * Serializable holder that keeps the given vararg card view state codes in stateList, in their
 * given order.
 */
package drug.vokrug.wish.data.entity

import java.io.Serializable

class WishCardViewState(vararg states: Int) : Serializable {

    val stateList: IntArray

    init {
        this.stateList = states
    }

    companion object {
        const val CARD_VIEW_STATE_UNSET = 0
        const val CARD_VIEW_STATE_GALLERY = 1
        const val CARD_VIEW_STATE_BIG_MAP = 2
    }
}
