/*
 * Dagger module that generates an injector subcomponent for VipLevelWidgetFragment and installs
 * VipLevelWidgetViewModelModule for its view model and argument bindings.
 */
package com.lannetia.uikit.vip.di

import com.lannetia.uikit.vip.presentation.VipLevelWidgetFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class VipLevelWidgetFragmentModule {
    @ContributesAndroidInjector(
        modules = [
            VipLevelWidgetViewModelModule::class,
        ]
    )
    abstract fun getFragment(): VipLevelWidgetFragment
}
