package drug.vokrug.server.data.loading

/**
 * The kinds of server resources that ResourceLoaderUseCasesImpl loads: serverType is the resource
 * type asked of the server, dirName the folder under the app's cache where the files are kept,
 * fileExtension the ending of their names.
 */
enum class ResourceType(val serverType: String, val dirName: String, val fileExtension: FileExtension) {
    ANIMATED_GIFT("lottie", "lottie", FileExtension.JSON),
    ANIMATED_WEBM_GIFT("webm_gift", "webm_gift", FileExtension.WEBM),
    ANIMATED_WEBM_GIFT_PREVIEW("webm_gift_preview", "webm_gift_preview", FileExtension.WEBM),
    TEXT_TO_SPEECH("tts", "tts", FileExtension.TTS),
    STORY_IMAGE("story", "stories", FileExtension.PNG),
    VIDEO("video", "video", FileExtension.VIDEO)
}
