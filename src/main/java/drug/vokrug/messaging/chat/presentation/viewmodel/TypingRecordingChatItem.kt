/*
 * Chat item with view type 107 regardless of the income flag.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

class TypingRecordingChatItem: SingleChatItem() {
    override fun getViewType(income: Boolean): Int {
        return 107
    }
}
