/*
 * Dagger module for the benefits dialog that turns the fragment's launch arguments into plain
 * Boolean and Long values and supplies its view model through the fragment's ViewModelProvider.
 */
package com.lannetia.vip.di

import androidx.lifecycle.ViewModelProvider
import com.lannetia.vip.presentation.benefits.IVipBenefitsViewModel
import com.lannetia.vip.presentation.benefits.VipBenefitsDialogFragment
import com.lannetia.vip.presentation.benefits.VipBenefitsViewModel
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class VipBenefitsViewModelModule {
    @Provides
    fun provideCheckUnlocked(fragment: VipBenefitsDialogFragment): Boolean {
        // requireArguments throws if the fragment has no arguments bundle, and a missing key gives
        // false.
        return fragment.requireArguments().getBoolean("CheckUnlockedExtra", false)
    }

    @Provides
    fun provideBenefitIndex(fragment: VipBenefitsDialogFragment): Long {
        // A missing key gives index 0.
        return fragment.requireArguments().getLong("VipBenefitIndexExtra", 0L)
    }

    @Provides
    fun provideBenefitLevel(fragment: VipBenefitsDialogFragment): Long {
        return fragment.requireArguments().getLong("VipBenefitLevel", 0L)
    }

    @Provides
    fun provideViewModel(
            fragment: VipBenefitsDialogFragment,
            factory: DaggerViewModelFactory<VipBenefitsViewModel>
    ): IVipBenefitsViewModel {
        // The view model is stored with the fragment, so later injections reuse the same instance,
        // and the factory builds it only once.
        return ViewModelProvider(fragment, factory).get(VipBenefitsViewModel::class.java)
    }
}
