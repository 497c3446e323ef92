/*
 * Tells Dagger to supply OnboardingServerDataSourceImpl wherever IOnboardingServerDataSource is
 * requested, with one instance per NetworkScope component.
 */
package com.lannetia.onboarding.di

import com.lannetia.onboarding.data.IOnboardingServerDataSource
import com.lannetia.onboarding.data.OnboardingServerDataSourceImpl

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.NetworkScope

@Module
abstract class OnboardingNetworkModule {
    @NetworkScope
    @Binds
    abstract fun bindsServerDataSource(serverDataSource: OnboardingServerDataSourceImpl):
            IOnboardingServerDataSource
}
