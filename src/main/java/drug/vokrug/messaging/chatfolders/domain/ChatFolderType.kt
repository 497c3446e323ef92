/*
 * Built-in folder kinds keyed by server id; the parser maps unmatched ids to CUSTOM.
 */
package drug.vokrug.messaging.chatfolders.domain

enum class ChatFolderType(val id: Long) {
    ALL(0L),
    CONVERSATIONS(1L),
    NEW(2L),
    CUSTOM(1000L),
}
