/*
 * Pairs an upload state with a list of content ids.
 */
package drug.vokrug.feed.domain

data class PostUpload(
        val state: PostUploadState,
        val contentIds: List<Long>
)
