/*
 * An immutable thread summary with an Unread count, protected from shrinking by @Keep.
 */
package drug.vokrug.games

import androidx.annotation.Keep

@Keep
data class GamesThread(
        val ID: String,
        val Time: Long,
        val Unread: Int
)
