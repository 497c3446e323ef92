package notices

import drug.vokrug.content.ContentNotice
import drug.vokrug.user.ExtendedUser

/**
 * One parsed notice with its author. Either may be null: a notice of an unknown subtype is
 * dropped while its user is still kept.
 */
data class NoticeAndUser(
    val notice: ContentNotice?,
    val user: ExtendedUser?
)
