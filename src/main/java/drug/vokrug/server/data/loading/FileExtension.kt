/*
 * Lists the file suffixes, each with its leading dot, given to downloaded resources.
 */
package drug.vokrug.server.data.loading

enum class FileExtension(val value: String) {
    VIDEO(".mp4"),
    TTS(".ogg"),
    PNG(".png"),
    JSON(".json"),
    WEBM(".webm")
}
