/*
 * Outcomes of content id generation, each carrying its numeric result code.
 */
package drug.vokrug.feed.domain

enum class GenerateContentIdResult(val code: Long) {
    SUCCESS(9L),
    FAIL_TOO_BIG_FILE(6L),
    FAIL_SERVER_PERMIT_UPLOAD(5L),
    FAIL_BAD_HASH(4L),
    FAIL_UNKNOWN_CONTENT_TYPE(3L)
}
