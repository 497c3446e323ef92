/*
 * Registers Dagger Android subcomponents so each of the three VIP fragments can be injected; the
 * onboarding and upgrade sheets also receive their view-model modules.
 */
package com.lannetia.vip.di

import com.lannetia.vip.presentation.benefits.VipBenefitsDialogFragment
import com.lannetia.vip.presentation.onboarding.VipOnboardingBsFragment
import com.lannetia.vip.presentation.vip_upgrade.VipUpgradeBottomSheetFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class VipFragmentsModule {
    /**
     * This subcomponent lists no extra modules.
     */
    @ContributesAndroidInjector
    abstract fun getVipBenefitsDialogFragment(): VipBenefitsDialogFragment

    @ContributesAndroidInjector(modules = [VipOnboardingBsViewModelModule::class])
    abstract fun getFragment(): VipOnboardingBsFragment

    @ContributesAndroidInjector(modules = [VipUpgradeBottomSheetViewModelModule::class])
    abstract fun getVipUpgradeBsFragment(): VipUpgradeBottomSheetFragment
}
