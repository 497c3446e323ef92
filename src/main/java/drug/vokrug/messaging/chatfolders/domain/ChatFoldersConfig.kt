/*
 * Chat folder settings read from JSON config. The defaults turn folders on, keep the settings
 * button off and start outside the All folder, and validate accepts any content.
 */
package drug.vokrug.messaging.chatfolders.domain

import drug.vokrug.config.IJsonConfig

data class ChatFoldersConfig(
    val enabled: Boolean = true,
    val foldersSettingsButtonEnabled: Boolean = false,
    val folders : HashMap<Long, String> = hashMapOf(),
    val startFromAllFolder : Boolean = false
): IJsonConfig {
    override fun validate(): Boolean {
        return true
    }
}
