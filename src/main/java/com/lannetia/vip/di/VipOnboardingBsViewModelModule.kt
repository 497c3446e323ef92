/*
 * Dagger module for the onboarding bottom sheet that reads its launch flag and supplies its view
 * model from the fragment's ViewModelProvider.
 */
package com.lannetia.vip.di

import androidx.lifecycle.ViewModelProvider
import com.lannetia.vip.presentation.onboarding.IVipOnboardingBsViewModel
import com.lannetia.vip.presentation.onboarding.VipOnboardingBsFragment
import com.lannetia.vip.presentation.onboarding.VipOnboardingBsViewModel
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class VipOnboardingBsViewModelModule {
    @Provides
    fun provideIsFromVipScreen(fragment: VipOnboardingBsFragment): Boolean {
        // A missing key gives false, and requireArguments throws if no bundle was set.
        return fragment.requireArguments().getBoolean("IsFromVipScreen", false)
    }

    @Provides
    fun provideViewModel(
            fragment: VipOnboardingBsFragment,
            factory: DaggerViewModelFactory<VipOnboardingBsViewModel>
    ): IVipOnboardingBsViewModel {
        // Stored with the fragment, so the instance outlives reinjection and is created by the
        // factory only once.
        return ViewModelProvider(fragment, factory).get(VipOnboardingBsViewModel::class.java)
    }

}
