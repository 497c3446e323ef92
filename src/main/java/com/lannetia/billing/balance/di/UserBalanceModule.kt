/*
 * Declares user-scoped mappings from the concrete balance repository and balance use cases to the
 * interface types the rest of the app depends on.
 */
package com.lannetia.billing.balance.di

import com.lannetia.billing.balance.data.BalanceRepositoryImpl
import com.lannetia.billing.balance.domain.BalanceUseCases
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBalanceUseCases

abstract class UserBalanceModule {
    @UserScope
    abstract fun bindBalanceRepository(balanceRepository: BalanceRepositoryImpl): IBalanceRepository

    @UserScope
    abstract fun bindBalanceUseCases(useCases: BalanceUseCases): IBalanceUseCases
}
