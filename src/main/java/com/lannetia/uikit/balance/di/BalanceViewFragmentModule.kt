/*
 * Generates a Dagger Android subcomponent so that BalanceViewFragment can receive member
 * injection.
 */
package com.lannetia.uikit.balance.di

import com.lannetia.uikit.balance.presentation.BalanceViewFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BalanceViewFragmentModule {
    @ContributesAndroidInjector
    abstract fun getFragment(): BalanceViewFragment
}
