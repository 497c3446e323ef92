/*
 * Dagger module that maps the rate-us local data source, repository and both navigators to their
 * implementations.
 */
package com.lannetia.rateus.di

import com.lannetia.rateus.data.RateUsRepositoryImpl
import com.lannetia.rateus.data.local.IRateUsLocalDataSource
import com.lannetia.rateus.data.local.RateUsLocalDataSourceImpl
import com.lannetia.rateus.domain.IRateUsRepository
import com.lannetia.rateus.presentation.IInAppRateUsNavigator
import com.lannetia.rateus.presentation.IRateUsNavigator
import com.lannetia.rateus.presentation.InAppRateUsNavigatorImpl
import com.lannetia.rateus.presentation.RateUsNavigatorImpl
import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope

@Module
@Suppress("UNUSED")
abstract class RateUsModule {

    /**
     * Each of the four bindings here is UserScope. Within one user-scoped component, every
     * injection point shares the same instance, so the repository and the navigators all see one
     * prefs-backed data source.
     */
    @UserScope
    @Binds
    abstract fun bindsLocalDataSource(localDataSource: RateUsLocalDataSourceImpl): IRateUsLocalDataSource

    @UserScope
    @Binds
    abstract fun bindsRepository(repository: RateUsRepositoryImpl): IRateUsRepository

    @UserScope
    @Binds
    abstract fun bindRateUsNavigator(navigator: RateUsNavigatorImpl): IRateUsNavigator

    @UserScope
    @Binds
    abstract fun bindInAppRateUsNavigator(navigator: InAppRateUsNavigatorImpl): IInAppRateUsNavigator
}
