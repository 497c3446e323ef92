/*
 * Navigation contract that opens the withdrawal exchange screen, tagged with a statistics source.
 */
package drug.vokrug.exchange

interface IExchangeNavigator {
    fun showWithdrawalExchange(statSource: String)
}
