/*
 * Binds WithdrawalUseCaseImpl to WithdrawalUseCase in user scope, so all consumers in that scope
 * share one instance and its currency state.
 */
package com.lannetia.withdrawal_impl.di

import com.lannetia.withdrawal_api.domain.WithdrawalUseCase
import com.lannetia.withdrawal_impl.domain.WithdrawalUseCaseImpl
import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope

@Module
interface WithdrawalUseCaseModule {
    @Binds
    @UserScope
    fun bindRepository(impl: WithdrawalUseCaseImpl): WithdrawalUseCase
}
