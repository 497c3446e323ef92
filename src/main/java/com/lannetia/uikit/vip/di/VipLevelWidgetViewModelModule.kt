/*
 * Supplies, inside the fragment's injector subcomponent, the widget's view model and two qualified
 * values read from the fragment's arguments.
 */
package com.lannetia.uikit.vip.di

import androidx.lifecycle.ViewModelProvider
import com.lannetia.uikit.vip.presentation.IVipLevelWidgetViewModel
import com.lannetia.uikit.vip.presentation.VipLevelWidgetFragment
import com.lannetia.uikit.vip.presentation.VipLevelWidgetViewModel
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class VipLevelWidgetViewModelModule {
    @Provides
    fun provideViewModel(
        fragment: VipLevelWidgetFragment,
        factory: DaggerViewModelFactory<VipLevelWidgetViewModel>,
    ): IVipLevelWidgetViewModel {
        // Scoping the provider to the fragment returns the same view model instance for that
        // fragment, and the factory builds it only on first request.
        return ViewModelProvider(fragment, factory).get(VipLevelWidgetViewModel::class.java)
    }

    @VipLevelWidgetUserId
    @Provides
    fun provideUserId(fragment: VipLevelWidgetFragment): Long {
        // requireArguments throws if the fragment has no arguments bundle, and a missing key
        // yields 0.
        return fragment.requireArguments().getLong("UserIdKey", 0L)
    }

    @IsInDrawerMenu
    @Provides
    fun provideIsInDrawerMenu(fragment: VipLevelWidgetFragment): Boolean {
        // Yields false when the key is absent.
        return fragment.requireArguments().getBoolean("IsInDrawerMenu", false)
    }
}
