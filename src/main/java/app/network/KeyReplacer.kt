/*
 * Joins capture group 1, the quoted key and group 2 into one string.
 */
package app.network

object KeyReplacer : Function2<MatchResult, String, String> {
    override fun invoke(match: MatchResult, key: String): String {
        val groupValues = match.groupValues
        return groupValues[1] + "\"" + key + "\"" + groupValues[2]
    }
}
