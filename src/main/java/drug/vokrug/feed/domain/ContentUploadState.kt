/*
 * States of a content upload: in progress, finished, canceled, or failed.
 */
package drug.vokrug.feed.domain

enum class ContentUploadState {
    UPLOADING,
    COMPLETED,
    CANCELED,
    ERROR_CONNECTION,
    ERROR_STREAM_IO_EXCEPTION,
    ERROR_UNSUPPORTED_FILE,
    ERROR_BAD_HASH
}
