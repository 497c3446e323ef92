/*
 * Pairs a user with watching and online flags and optional last-online time.
 */
package drug.vokrug.videostreams

import drug.vokrug.user.User
import java.util.Date

data class StreamUserModer(
    val user: User,
    val watcher: Boolean,
    val online: Boolean,
    val lastTimeOnline: Date?
)
