/*
 * Pairs a thread ID with its messages and a Complete value; @Keep preserves the field names.
 */
package drug.vokrug.games

import androidx.annotation.Keep

@Keep
data class GamesThreadWithMessages(
        val ID: String,
        val Messages: List<GamesMessage>,
        val Complete: Int
)
