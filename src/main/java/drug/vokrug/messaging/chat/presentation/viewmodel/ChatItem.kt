/*
 * Chat list items implement this to return a view type for an income flag.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

interface ChatItem {

    fun getViewType(income: Boolean): Int

}
