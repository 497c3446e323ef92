package messagesrepository

import drug.vokrug.messaging.chat.data.messages.IChatEventStorageStrategy
import drug.vokrug.messaging.chat.data.messages.IgnoreChatEventStorageStrategy
import drug.vokrug.messaging.chat.data.messages.KeepAllChatEventStorageStrategy
import drug.vokrug.messaging.chat.data.messages.UniqueForUserChatEventStorageStrategy
import drug.vokrug.messaging.chat.domain.IChatEvent

/**
 * How the messages repository stores a chat event of one kind in the chat's event list. Each kind
 * applies the storage strategy of the same name in chat.data.messages.
 */
abstract class ChatEventStrategy(private val storage: IChatEventStorageStrategy) {
    /**
     * The subclass's storage strategy alone decides whether and where the event goes into the
     * list.
     */
    fun apply(list: MutableList<IChatEvent>, event: IChatEvent) = storage.insert(list, event)
}

/**
 * Keeps every event in arrival order.
 */
class KeepEventStrategy : ChatEventStrategy(KeepAllChatEventStorageStrategy())

/**
 * Stores nothing.
 */
class IgnoreEventStrategy : ChatEventStrategy(IgnoreChatEventStorageStrategy())

/**
 * Keeps only the newest event of a kind per user.
 */
class UniqueEventStrategy : ChatEventStrategy(UniqueForUserChatEventStorageStrategy())
