/*
 * Bundles the new and old chat item lists with the DiffUtil result between them.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

import androidx.recyclerview.widget.DiffUtil

data class AdapterUpdate(
    val newList: List<ChatItem>,
    val oldList: List<ChatItem>,
    val updates: DiffUtil.DiffResult
)
