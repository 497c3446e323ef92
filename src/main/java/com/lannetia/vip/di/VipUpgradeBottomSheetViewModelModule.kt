/*
 * Gives the upgrade bottom sheet the main page's VipViewModel, exposed as IVipViewModel.
 */
package com.lannetia.vip.di

import androidx.lifecycle.ViewModelProvider
import com.lannetia.vip.presentation.mainpage.IVipViewModel
import com.lannetia.vip.presentation.mainpage.VipViewModel
import com.lannetia.vip.presentation.vip_upgrade.VipUpgradeBottomSheetFragment
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class VipUpgradeBottomSheetViewModelModule {
    @Provides
    fun provideViewModel(
            fragment: VipUpgradeBottomSheetFragment,
            factory: DaggerViewModelFactory<VipViewModel>
    ): IVipViewModel {
        // The provider is keyed to the fragment, so this sheet has its own VipViewModel instance,
        // apart from any held by other owners.
        return ViewModelProvider(fragment, factory).get(VipViewModel::class.java)
    }
}
