/*
 * Builds an open-chat source for a chat folder, using the folder type's enum name in lowercase
 * plus the new-chat flag.
 */
package drug.vokrug.messaging.chat.domain.stats

import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.messaging.chatfolders.domain.ChatFolderType

fun ChatFolderType.createOpenChatEventSource(newChat: Boolean) =
    OpenChatSource.ChatFolder(
        this.name.lowercase(),
        newChat = newChat
    )
