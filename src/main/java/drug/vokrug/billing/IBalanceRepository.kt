/*
 * Contract for reading, streaming, requesting and storing the user's Balance, plus a stream of
 * batched BalanceChanges lists.
 */
package drug.vokrug.billing

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IBalanceRepository {
    fun getBalance(): Balance
    val balanceFlow: Flowable<Balance>
    fun listenBalance(): Flowable<Balance>
    fun requestBalance(): Maybe<Balance>
    fun storeBalance(balance: Balance)
    fun listenBalanceChanges(): Flowable<List<BalanceChanges>>
}
