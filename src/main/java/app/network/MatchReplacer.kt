/*
 * Fills each match with the iterator's next key using keyReplacer; an exhausted iterator makes
 * next() throw.
 */
package app.network

class MatchReplacer(
    private val owner: LoggingConfig,
    private val iterator: Iterator<String>,
) : (MatchResult) -> CharSequence {
    override fun invoke(matchResult: MatchResult): CharSequence = owner.keyReplacer.value.invoke(matchResult, iterator.next())
}
