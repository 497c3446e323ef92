/*
 * Dagger module that generates an Android injector so RewardedActionLoadingFragment receives its
 * dependencies.
 */
package com.lannetia.ads.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RewardedActionLoadingFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeFragment(): RewardedActionLoadingFragment
}
