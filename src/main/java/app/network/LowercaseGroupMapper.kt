/*
 * Maps a match to its first capture group, lowercased with the root locale.
 */
package app.network

import java.util.Locale

object LowercaseGroupMapper : (MatchResult) -> String {
    override fun invoke(it: MatchResult): String = it.groupValues[1].lowercase(Locale.ROOT)
}
