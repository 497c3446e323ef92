/*
 * Keeps the last opened chat folder index in preferences, with a default of 0. When the config
 * asks to start from the ALL folder, that folder's current index takes precedence. If no ALL
 * folder is loaded, the stored index is used instead.
 */
package drug.vokrug.messaging.chatfolders.domain

import drug.vokrug.prefs.domain.IPrefsUseCases

class LastOpenFolderIndexUseCase(
    private val prefsUseCases: IPrefsUseCases,
    private val chatFoldersUseCases: IChatFoldersUseCases,
    private val chatFoldersConfigUseCases: ChatFoldersConfigUseCases,
) {

    companion object {
        private const val LAST_OPENED_CHAT_FOLDER_PREF_KEY = "LAST_OPENED_CHAT_FOLDER"
    }

    private var storedIndex: Int
        get() = prefsUseCases.get(LAST_OPENED_CHAT_FOLDER_PREF_KEY, 0)
        set(value) {
            prefsUseCases.put(LAST_OPENED_CHAT_FOLDER_PREF_KEY, value)
        }

    fun getLastOpenedFolderIndex(): Int {
        if (!chatFoldersConfigUseCases.getConfig().startFromAllFolder) {
            return storedIndex
        }

        val folder = chatFoldersUseCases.getChatFoldersList()
            .firstOrNull { it.type == ChatFolderType.ALL }
        return folder?.index ?: storedIndex
    }

    fun setLastOpenedFolderIndex(value: Int) {
        storedIndex = value
    }
}
