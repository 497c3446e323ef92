/*
 * Opens the exchange activity on its withdrawal tab using the stored context, passing statSource
 * through unchanged.
 */
package drug.vokrug.activity.exchange.presentation

import android.content.Context
import drug.vokrug.exchange.IExchangeNavigator

class ExchangeNavigator(private val context: Context) : IExchangeNavigator {
    override fun showWithdrawalExchange(statSource: String) {
        ExchangeActivity.start(context, ExchangeType.WITHDRAWAL, statSource)
    }
}
