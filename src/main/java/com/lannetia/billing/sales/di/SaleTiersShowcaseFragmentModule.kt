/*
 * Has Dagger generate an injector for SaleTiersShowcaseFragment, installing the view-model module
 * so the fragment can receive its view model.
 */
package com.lannetia.billing.sales.di

import com.lannetia.billing.sales.presentation.SaleTiersShowcaseFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SaleTiersShowcaseFragmentModule {
    @ContributesAndroidInjector(modules = [SaleTiersShowcaseFragmentViewModelModule::class])
    abstract fun getFragment(): SaleTiersShowcaseFragment
}
