/*
 * Folder management outcomes, each paired with a numeric code.
 */
package drug.vokrug.messaging.chatfolders.domain

enum class ManageChatFolderResult(val code: Long) {
    UNDEFINED(-1),
    SUCCESS(0),
    INVALID_NAME(1),
    OVER_LIMIT(2),
    ID_NOT_EXIST(3),
    DENIED(4);
}
