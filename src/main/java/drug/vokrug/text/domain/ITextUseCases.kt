/*
 * Declares text formatting for balances, counts and durations.
 */
package drug.vokrug.text.domain

interface ITextUseCases {
    fun getBalanceText(number: Float): String
    fun getCountText(count: Long): String
    fun getDurationText(duration: Long): String
}
