/*
 * Maps each viewing error kind to a fixed Long code, one through four.
 */
package drug.vokrug.video.data.server

enum class ManageStreamViewingError(val code: Long) {
    SERVER_ERROR_FINISHED(1),
    SERVER_ERROR_RESERVED(2),
    SERVER_ERROR_PRIVACY_VIOLATION(3),
    SERVER_ERROR_BLACK_LIST_BLOCK(4)
}
