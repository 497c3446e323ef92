package drug.vokrug.billing

import yl.h
import yl.m_2

interface IBalanceRepository {
    fun getBalance(): Balance
    val balanceFlow: h<Balance>
    fun listenBalance(): h<Balance>
    fun requestBalance(): m_2
    /**
     * Returns m_2, unlike storeBalance, which returns nothing.
     */
    fun storeBalance(balance: Balance)
    fun listenBalanceChanges(): h<BalanceChanges>
}
