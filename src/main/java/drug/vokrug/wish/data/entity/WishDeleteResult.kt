/*
 * Holds a wish deletion result code: -1 other error, 0 success, 1 error.
 */
package drug.vokrug.wish.data.entity

class WishDeleteResult {

    var result: Long = 0

    companion object {
        const val OTHER_ERROR: Long = -1

        const val RESULT_DELETED_SUCCESS: Long = 0
        const val RESULT_DELETED_ERROR: Long = 1
    }
}
