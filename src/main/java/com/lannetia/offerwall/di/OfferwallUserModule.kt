/*
 * Binds the offerwall and casino quests interfaces to their implementations under UserScope, so
 * each binding yields one instance per scope, shared by everything injected there.
 * OfferwallUseCasesImpl depends on IOfferwallRepository, so that binding must be reachable from
 * the same graph for the use cases to resolve.
 */
package com.lannetia.offerwall.di

import com.lannetia.offerwall.data.OfferwallRepositoryImpl
import com.lannetia.offerwall.data.casino.CasinoQuestsRepository
import com.lannetia.offerwall.domain.IOfferwallRepository
import com.lannetia.offerwall.domain.IOfferwallUseCases
import com.lannetia.offerwall.domain.OfferwallUseCasesImpl
import com.lannetia.offerwall.domain.casino.CasinoQuestsUseCases
import com.lannetia.offerwall.domain.casino.ICasinoQuestsRepository
import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.ICasinoQuestsUseCases

@Module
abstract class OfferwallUserModule {

    @UserScope
    @Binds
    abstract fun provideUseCases(useCases: OfferwallUseCasesImpl): IOfferwallUseCases

    @UserScope
    @Binds
    abstract fun provideRepository(repository: OfferwallRepositoryImpl): IOfferwallRepository

    @UserScope
    @Binds
    abstract fun provideQuestsRepository(repo: CasinoQuestsRepository): ICasinoQuestsRepository

    @UserScope
    @Binds
    abstract fun provideQuestsUseCases(useCases: CasinoQuestsUseCases): ICasinoQuestsUseCases
}
