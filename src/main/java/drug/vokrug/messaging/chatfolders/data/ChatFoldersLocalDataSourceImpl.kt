/*
 * Keeps the user's chat folders in memory for subscribers and saves them to a protobuf DataStore
 * file. On creation it reads the stored list once on the IO scheduler and publishes it only if no
 * list has been published yet. storeChatFolders publishes the new list at once and then writes it
 * to disk asynchronously. All subscriptions share one CompositeDisposable, and destroy disposes
 * it, which also cancels pending work.
 */
package drug.vokrug.messaging.chatfolders.data

import android.content.Context
import androidx.datastore.rxjava2.RxDataStore
import drug.vokrug.IOScheduler
import drug.vokrug.RxListExtensions
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.messaging.chatfolders.domain.ChatFolder
import drug.vokrug.messaging.chatfolders.domain.ChatFolderType
import drug.vokrug.subscribeWithLogError
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

@UserScope
class ChatFoldersLocalDataSourceImpl @Inject constructor(
    context: Context
) : IChatFoldersLocalDataSource, IDestroyable {

    companion object {
        const val FOLDERS_STORAGE_FILENAME = "chat_folders.store"
    }

    /**
     * Holds the latest folder list. A null value means neither the initial load nor
     * storeChatFolders has delivered a list yet, and both the load and getChatFoldersList depend
     * on that.
     */
    private val chatFoldersProcessor: BehaviorProcessor<List<ChatFolder>> = BehaviorProcessor.create()

    private val dataStore: RxDataStore<ChatFoldersListData> = context.myRxDataStore
    private val disposable: CompositeDisposable = CompositeDisposable()

    init {
        // Stored folders are only used if no folders were set in the meantime
        with(RxListExtensions) {
            // firstElement takes a single snapshot of the file, so later writes made through
            // storeChatFolders are not read back from disk.
            IOScheduler.subscribeOnIO(dataStore.data().firstElement())
                .filter { chatFoldersProcessor.value == null }
                .map { it.foldersList }
                .mapList(::fromChatFolderData)
        }.subscribeWithLogError {
            // Checked again because storeChatFolders may publish between the filter and this
            // callback. A newer list must not be replaced by the older file contents.
            if (chatFoldersProcessor.value == null) {
                chatFoldersProcessor.onNext(it)
            }
        }.also {
            disposable.add(it)
        }
    }

    private fun createFoldersListData(chatFolders: List<ChatFolder>): Single<ChatFoldersListData> {
        return Single.create { emitter ->
            val newFolders = chatFolders.map { toChatFolderData(it) }

            val newFoldersList = ChatFoldersListData.newBuilder()
                .addAllFolders(newFolders)
                .build()

            emitter.onSuccess(newFoldersList)
        }
    }

    fun fromChatFolderData(data: ChatFolderData): ChatFolder {
        return ChatFolder(
            id = data.id,
            index = data.index,
            name = data.name,
            type = ChatFolderType.values()
                .find {
                    it.id == data.typeId
                } ?: ChatFolderType.ALL
        )
    }

    private fun toChatFolderData(folder: ChatFolder): ChatFolderData {
        return ChatFolderData.newBuilder()
            .setId(folder.id)
            .setIndex(folder.index)
            .setName(folder.name)
            .setTypeId(folder.type.id)
            .build()
    }

    override fun destroy() {
        disposable.dispose()
    }

    override fun getChatFoldersFlow(): Flowable<List<ChatFolder>> {
        return chatFoldersProcessor
    }

    override fun getChatFoldersList(): List<ChatFolder> {
        // Returns an empty list until the first load or store has delivered a value.
        return chatFoldersProcessor.value ?: emptyList()
    }

    override fun storeChatFolders(chatFolders: List<ChatFolder>) {
        // Emitting before the write lets subscribers and getChatFoldersList see the new list
        // immediately. If the disk write later fails, the error is only logged.
        chatFoldersProcessor.onNext(chatFolders)
        dataStore.updateDataAsync {
            createFoldersListData(chatFolders)
        }.subscribeWithLogError { }
            .also { disposable.add(it) }
    }
}
