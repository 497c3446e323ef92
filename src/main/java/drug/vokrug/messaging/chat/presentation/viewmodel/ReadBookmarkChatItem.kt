/*
 * Read-bookmark row following message afterMessageId, always view type 7; not a data class, so
 * equality is identity.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

import java.util.HashSet

class ReadBookmarkChatItem constructor(val afterIncoming: Boolean, val afterMessageId: Long) : ChatItem {

    var userIds: Set<Long> = HashSet()

    override fun getViewType(income: Boolean): Int = 7
}
