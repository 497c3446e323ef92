/*
 * Holds parsed notices together with the ExtendedUser list parsed with them.
 */
package drug.vokrug.broadcast

import drug.vokrug.content.ContentNotice
import drug.vokrug.user.ExtendedUser

data class NoticesParsingResult(
    val notices: List<ContentNotice>,
    val users: List<ExtendedUser>
)
