/*
 * Holds the three localized texts shown on the folder settings screen.
 */
package drug.vokrug.messaging.chatfolders.presentation.viewmodel

data class ChatFoldersSettingsViewState(
        val titleText: String,
        val descriptionText: String,
        val captionListText: String
)
