/*
 * Push payload of new notices for one region and theme, bundled with their replies and users;
 * every list defaults to empty.
 */
package drug.vokrug.broadcast.domain

import drug.vokrug.content.ContentNotice
import drug.vokrug.user.ExtendedUser

data class NewNoticePush(
        val regionCode: String,
        val themeCode: String,
        val notices: List<ContentNotice> = emptyList(),
        val noticeReplies: List<ContentNotice> = emptyList(),
        val users: List<ExtendedUser> = emptyList()
)
