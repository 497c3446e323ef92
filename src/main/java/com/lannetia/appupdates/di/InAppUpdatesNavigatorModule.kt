/*
 * Dagger binding that supplies PlayMarketInAppUpdatesNavigator wherever IInAppUpdatesNavigator is
 * requested within NetworkScope, so callers depend only on the interface.
 */
package com.lannetia.appupdates.di

import com.lannetia.appupdates.presentation.IInAppUpdatesNavigator
import com.lannetia.appupdates.presentation.PlayMarketInAppUpdatesNavigator
import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.NetworkScope

@Module
abstract class InAppUpdatesNavigatorModule {
    @Binds
    @NetworkScope
    abstract fun bindInAppUpdatesNavigator(navigator: PlayMarketInAppUpdatesNavigator): IInAppUpdatesNavigator
}
