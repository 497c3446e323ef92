package drug.vokrug.server.data.loading

/**
 * The kinds of downloaded resources, each kept in its own folder under the cache directory.
 */
enum class ResourceType(val dirName: String) {
    ANIMATED_GIFT("lottie"),
    ANIMATED_WEBM_GIFT("webm"),
    ANIMATED_WEBM_GIFT_PREVIEW("webm_preview"),
    TEXT_TO_SPEECH("tts"),
    STORIES("stories"),
    VIDEO("video")
}
