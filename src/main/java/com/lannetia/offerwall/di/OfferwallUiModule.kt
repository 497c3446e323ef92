/*
 * Declares a dagger-android injector for each of the three offerwall fragments: IronSource
 * offerwall, casino quests and the container. Each injector is built from its own module, and the
 * fragment instance is bound inside its subcomponent, where the per-fragment providers take it as
 * input.
 */
package com.lannetia.offerwall.di

import com.lannetia.offerwall.presentation.OfferwallContainerFragment
import com.lannetia.offerwall.presentation.casino.CasinoQuestsFragment
import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class OfferwallUiModule {
    @ContributesAndroidInjector(modules = [OfferwallFragmentModule::class])
    abstract fun contributeFragment(): IronSourceOfferwallFragment

    @ContributesAndroidInjector(modules = [CasinoQuestsFragmentModule::class])
    abstract fun contributeQuestsFragment(): CasinoQuestsFragment

    @ContributesAndroidInjector(modules = [OfferwallContainerFragmentModule::class])
    abstract fun contributeContainerFragment(): OfferwallContainerFragment
}
