/*
 * Supplies the withdrawal tab title by asking the withdrawal use case for its currency name on
 * every read, without caching it.
 */
package drug.vokrug.activity.exchange.presentation

import androidx.lifecycle.ViewModel
import com.lannetia.withdrawal_api.domain.WithdrawalUseCase

class ExchangeMainViewModel(
        private val withdrawalUseCase: WithdrawalUseCase
) : ViewModel(), IExchangeMainViewModel {

    override val withdrawalTitle: String
        get() = withdrawalUseCase.getWithdrawalCurrencyName()
}
