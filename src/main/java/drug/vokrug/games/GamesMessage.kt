/*
 * An immutable message record; @Keep stops shrinking tools from renaming or removing it.
 */
package drug.vokrug.games

import androidx.annotation.Keep

@Keep
data class GamesMessage(
        val ID: String,
        val Time: Long,
        val Text: String?,
        val PlaceHolder: String?,
        val Outgoing: Int)
