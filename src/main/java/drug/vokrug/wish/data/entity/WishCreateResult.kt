/*
 * Serializable wish creation outcome: a companion result code, the total wish count and the wish.
 */
package drug.vokrug.wish.data.entity

import java.io.Serializable

class WishCreateResult : Serializable {

    var result: Long = 0
    var totalWishCount: Long = 0
    var wish: Wish? = null

    companion object {
        const val OTHER_ERROR: Long = -1

        const val RESULT_CREATE_SUCCESS: Long = 0
        const val RESULT_CREATE_LIMIT_ERROR: Long = 1
    }
}
