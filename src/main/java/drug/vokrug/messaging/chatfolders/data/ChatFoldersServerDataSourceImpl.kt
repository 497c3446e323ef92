/*
 * Fetches chat folders from the server and sends a new folder order, turning raw array answers
 * into domain results. Both calls go through IServerDataSource.request, and onErrorReturn turns
 * any error, including a failed cast while parsing inside map, into a failed result. Callers
 * therefore get failures as result values rather than as Maybe errors. requestChatFolders relies
 * on parseGetChatFoldersAnswer to build its folder list.
 */
package drug.vokrug.messaging.chatfolders.data

import com.ralvilin.util.ICollection

import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.messaging.chatfolders.domain.ChatFolder
import drug.vokrug.messaging.chatfolders.domain.ChatFolderType
import drug.vokrug.messaging.chatfolders.domain.ChatFoldersRequestResult
import drug.vokrug.messaging.chatfolders.domain.ManageChatFolderResult
import drug.vokrug.messaging.chatfolders.domain.ManageChatFoldersAnswer
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.server.data.toRequestResult

import javax.inject.Inject

import io.reactivex.Maybe

/**
 * One instance per user scope, with no state of its own beyond the injected server source.
 */
@UserScope
class ChatFoldersServerDataSourceImpl @Inject constructor(
    private val serverDataSource: IServerDataSource
) : IChatFoldersServerDataSource {

    override fun requestChatFolders(): Maybe<ChatFoldersRequestResult> {
        // Request type 275 with a pair of zero longs as its parameter
        return serverDataSource.request(275, arrayOf<Any>(arrayOf(0L, 0L)))
            .map(::parseGetChatFoldersAnswer)
            .map { ChatFoldersRequestResult.createSuccess(it) }
            .onErrorReturn { ChatFoldersRequestResult(it.toRequestResult()) }
    }

    override fun sendNewChatFoldersOrder(folderIds: Array<Long>): Maybe<ManageChatFoldersAnswer> {
        // Request type 279 with the ordered folder ids as its parameter
        return serverDataSource.request(279, arrayOf<Any>(folderIds))
            .map { rawData: Array<Any> ->
                ManageChatFoldersAnswer(RequestResult.SUCCESS,
                    ManageChatFolderResult.values().firstOrNull { it.code == rawData[0] }
                        ?: ManageChatFolderResult.UNDEFINED)
            }
            .onErrorReturn { ManageChatFoldersAnswer(it.toRequestResult()) }
    }

    @Suppress("UNCHECKED_CAST")
    fun parseGetChatFoldersAnswer(rawData: Array<Any>): List<ChatFolder> {
        val result = mutableListOf<ChatFolder>()
        // Each folder comes as a collection holding its id and then its name
        val collections = (rawData.getOrNull(1) as? Array<*>) as Array<ICollection>?
        collections?.forEachIndexed { index, collection ->
            val iterator = collection.iterator()
            val id = iterator.next() as Long
            // An id equal to a built-in type id maps to that type, so 2 gives NEW, while any other
            // id, such as 57, gives CUSTOM.
            val type = ChatFolderType.values().firstOrNull { id == it.id } ?: ChatFolderType.CUSTOM
            val name = iterator.next() as String
            // The position in the server array becomes the folder index, so folder order follows
            // the server's order.
            result.add(ChatFolder(id, index, name, type))
        }
        return result
    }
}
