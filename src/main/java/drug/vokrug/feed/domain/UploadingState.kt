/*
 * Pairs an upload's current state with its progress percent and the id of the content being
 * uploaded.
 */
package drug.vokrug.feed.domain

data class UploadingState(val state: ContentUploadState, val percent: Int, val contentId: Long)
