/*
 * Holds a join result code, one of the companion constants from OTHER_ERROR (-1) to RESULT_NO_WISH
 * (3).
 */
package drug.vokrug.wish.data.entity

class WishJoinResult {

    var result: Long = 0

    companion object {
        const val OTHER_ERROR: Long = -1

        const val RESULT_SUCCESS: Long = 0
        const val RESULT_WRONG_ARGUMENT: Long = 1
        const val RESULT_YOU_IGNORED: Long = 2
        const val RESULT_NO_WISH: Long = 3
    }
}
