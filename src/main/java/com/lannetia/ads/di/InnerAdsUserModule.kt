/*
 * Binds the inner-ads repository and use cases under UserScope, so each user-scoped component
 * holds one shared repository and one use-cases instance, dropped with that component.
 */
package com.lannetia.ads.di

import com.lannetia.ads.data.innerads.InnerAdsRepositoryImpl
import com.lannetia.ads.domain.innerads.IInnerAdsRepository
import com.lannetia.ads.domain.innerads.InnerAdvertisingUsesCasesImpl
import dagger.Binds
import dagger.Module
import drug.vokrug.ad.IInnerAdvertisingUseCases
import drug.vokrug.annotations.UserScope

@Module
abstract class InnerAdsUserModule {
    @UserScope
    @Binds
    abstract fun bindsRepository(repository: InnerAdsRepositoryImpl): IInnerAdsRepository

    @UserScope
    @Binds
    abstract fun bindUseCases(useCases: InnerAdvertisingUsesCasesImpl): IInnerAdvertisingUseCases
}
