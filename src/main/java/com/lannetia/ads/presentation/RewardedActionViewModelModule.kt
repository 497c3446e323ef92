/*
 * Dagger module that builds the rewarded-action loading screen's dependencies from its fragment:
 * the hosting activity, two values read from the fragment's arguments, and the screen's view model
 * created through the injected factory.
 */
package com.lannetia.ads.presentation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class RewardedActionViewModelModule {
    @Provides
    fun provideActivity(fragment: RewardedActionLoadingFragment): FragmentActivity {
        return fragment.requireActivity()
    }

    @Provides
    fun providePaidServiceType(fragment: RewardedActionLoadingFragment): PaidServiceTypes {
        // A missing argument reads as 0 and picks the first constant; an ordinal outside the
        // enum's range falls back to VOTE.
        return PaidServiceTypes.values().find { it.ordinal == fragment.requireArguments().getInt("paidServiceType", 0) } ?: PaidServiceTypes.VOTE
    }

    @Provides
    fun provideStatSource(fragment: RewardedActionLoadingFragment): String {
        return fragment.requireArguments().getString("statSource", "")
    }

    @Provides
    fun provideViewModel(
        fragmentRewarded: RewardedActionLoadingFragment,
        factory: DaggerViewModelFactory<RewardedActionLoadingViewModelImpl>
    ): IRewardedActionLoadingViewModel {
        // The provider is keyed to the fragment, so later requests within its lifetime reuse the
        // stored instance.
        return ViewModelProvider(fragmentRewarded, factory)
            .get(RewardedActionLoadingViewModelImpl::class.java)
    }
}
