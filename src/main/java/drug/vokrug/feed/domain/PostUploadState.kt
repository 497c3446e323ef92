/*
 * Upload states, declared in order: NONE, IN_PROGRESS, then COMPLETE.
 */
package drug.vokrug.feed.domain

enum class PostUploadState {
    NONE, IN_PROGRESS, COMPLETE
}
