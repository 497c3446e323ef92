/*
 * Chat-partner categories, each carrying a string value; System maps to "systemUser".
 */
package drug.vokrug.messaging

enum class ClientOpenChatEventUserTypes(val value: String) {
    Friend("friend"),
    Stranger("stranger"),
    Group("group"),
    System("systemUser"),
    Undefined("undefined")
}
