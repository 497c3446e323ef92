/*
 * Combines server and in-memory balance sources: listening and one-off requests go straight to the
 * server, while getBalance and balanceFlow read the local cache. Within this class, storeBalance
 * is the only path that updates the cache, and server results are not fed into it here.
 */
package com.lannetia.billing.balance.data

import com.google.gson.Gson
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.Balance
import drug.vokrug.billing.BalanceChanges
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.prefs.domain.IPrefsUseCases
import io.reactivex.Flowable
import io.reactivex.Maybe

@UserScope
class BalanceRepositoryImpl(
    private val serverDataSource: BalanceServerDataSource,
    private val localDataSource: BalanceLocalDataSource,
    private val prefs: IPrefsUseCases
) : IBalanceRepository {

    companion object {
        private const val PREF_CURRENT_USER_BALANCE = "current_user_balance"
    }

    override fun listenBalance(): Flowable<Balance> = serverDataSource.listenBalance()

    override fun listenBalanceChanges(): Flowable<List<BalanceChanges>> =
        serverDataSource.listenBalanceChanges()

    override fun requestBalance(): Maybe<Balance> = serverDataSource.requestBalance()

    override fun getBalance(): Balance {
        val balance = localDataSource.getBalance()

        // Before the first store, a default Balance is returned instead of null.
        return balance ?: Balance()
    }

    override val balanceFlow: Flowable<Balance>
        get() = localDataSource.getBalanceFlow()

    override fun storeBalance(balance: Balance) {
        // The balance is written to prefs as JSON and then pushed to the in-memory cache, which
        // emits it to balanceFlow subscribers.
        val json = Gson().toJson(balance)
        prefs.put(PREF_CURRENT_USER_BALANCE, json)

        localDataSource.storeBalance(balance)
    }
}
