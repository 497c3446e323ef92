/*
 * Binds the onboarding repository and use-case implementations to their interfaces for Dagger, so
 * each UserScope component holds a single instance of each, shared by everything that injects
 * those interfaces.
 */
package com.lannetia.onboarding.di

import com.lannetia.onboarding.data.OnboardingRepositoryImpl
import com.lannetia.onboarding.domain.IOnboardingRepository
import com.lannetia.onboarding.domain.OnboardingUseCasesImpl

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.onboarding.IOnboardingUseCases

@Module
abstract class OnboardingUserModule {
    @UserScope
    @Binds
    abstract fun bindsRepository(repository: OnboardingRepositoryImpl): IOnboardingRepository

    @UserScope
    @Binds
    abstract fun bindUseCases(useCases: OnboardingUseCasesImpl): IOnboardingUseCases
}
