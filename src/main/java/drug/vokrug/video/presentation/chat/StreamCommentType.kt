/*
 * Comment kinds, each paired with its string form held in type.
 */
package drug.vokrug.video.presentation.chat

enum class StreamCommentType(val type: String) {
    TEXT_TO_SPEECH("textToSpeech"),
    VIP_JOINED("vipJoined"),
    VIP_JOINED_CHAT("vipJoinedChat")
}
