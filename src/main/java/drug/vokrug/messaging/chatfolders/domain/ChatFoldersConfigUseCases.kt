/*
 * Reads the chat folders JSON config and falls back to one lazily built default instance when the
 * lookup returns null.
 */
package drug.vokrug.messaging.chatfolders.domain

import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases

import javax.inject.Inject

class ChatFoldersConfigUseCases @Inject constructor(
    private val configUseCases: IConfigUseCases
) {
    private val defaultConfig by lazy { ChatFoldersConfig() }

    fun getConfig() = configUseCases.getJson(Config.CHAT_FOLDERS, ChatFoldersConfig::class.java) ?: defaultConfig
}
