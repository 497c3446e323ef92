/*
 * Loads chat folders once at construction, localizes the names of non-custom folders, sorts them
 * by index and writes the list to the repository, which then backs every read. Reordering updates
 * the indices locally first, then sends the new order to the server. All subscriptions share one
 * CompositeDisposable, which destroy clears.
 */
package drug.vokrug.messaging.chatfolders.domain

import io.reactivex.disposables.CompositeDisposable
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.subscribeWithLogError
import io.reactivex.Flowable
import javax.inject.Inject

@UserScope
class ChatFoldersUseCasesImpl @Inject constructor(
    private val repository: IChatFoldersRepository,
    private val foldersConfigUseCases: ChatFoldersConfigUseCases
) : IChatFoldersUseCases {

    private val requests: CompositeDisposable = CompositeDisposable()

    init {
        requests.add(
            repository.requestChatFolders()
                .subscribeOnIO()
                .subscribeWithLogError(::onChatFoldersLoaded)
        )
    }

    private fun onChatFoldersLoaded(answer: ChatFoldersRequestResult) {
        val list = when (answer.requestResult) {
            RequestResult.SUCCESS -> {
                answer.folders
                    .map(::setupFolderName)
                    .sortedBy(ChatFolder::index)
            }
            else -> listOf()
        }
        if (foldersConfigUseCases.getConfig().enabled) {
            repository.storeChatFolders(list)
        } else {
            // With folders disabled, only the ALL folder is stored. A failed request stores an
            // empty list in either branch.
            repository.storeChatFolders(list.filter { it.type == ChatFolderType.ALL })
        }
    }

    private fun onChangeOrderAnswer(answer: ManageChatFoldersAnswer) {
        // the answer is not used, errors are handled by subscribeWithLogError
    }

    private fun setupFolderName(folder: ChatFolder): ChatFolder {
        val config = foldersConfigUseCases.getConfig()
        return when (folder.type) {
            ChatFolderType.CUSTOM -> folder
            else -> {
                // Other types take their name from the config map by folder id, falling back to an
                // empty key when the id is missing.
                folder.copy(name = L10n.localize(config.folders[folder.id] ?: ""))
            }
        }
    }

    override fun changeChatFoldersOrder(folderIds: List<Long>) {
        val list = getChatFoldersList()
            .map { folder ->
                val newIndex = folderIds.indexOf(folder.id)
                folder.copy(index = newIndex)
            }
            .sortedBy(ChatFolder::index)
        // The list is stored before the server call, so readers see the new order at once, and a
        // failed answer does not undo it.
        repository.storeChatFolders(list)
        requests.add(
            repository.sendNewChatFoldersOrder(folderIds.toTypedArray())
                .subscribeOnIO()
                .subscribeWithLogError(::onChangeOrderAnswer)
        )
    }

    override fun destroy() {
        requests.clear()
    }

    override fun getChatFolder(folderId: Long): ChatFolder? {
        return getChatFoldersList().firstOrNull { it.id == folderId }
    }

    override fun getChatFoldersFlow(): Flowable<List<ChatFolder>> {
        // Null or empty lists are dropped, so subscribers never receive an empty folder list.
        return repository.getChatFoldersFlow().filter { !it.isNullOrEmpty() }
    }

    override fun getChatFoldersIterable(): Flowable<ChatFolder> {
        return getChatFoldersFlow().concatMapIterable { it }
    }

    override fun getChatFoldersList(): List<ChatFolder> {
        return repository.getChatFoldersList()
    }
}
