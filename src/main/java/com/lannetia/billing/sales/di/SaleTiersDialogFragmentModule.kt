/*
 * Has Dagger generate an injector for SaleTiersDialogFragment, installing the view-model module so
 * the fragment can receive its view model.
 */
package com.lannetia.billing.sales.di

import com.lannetia.billing.sales.presentation.SaleTiersDialogFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SaleTiersDialogFragmentModule {
    @ContributesAndroidInjector(modules = [SaleTiersDialogFragmentViewModelModule::class])
    abstract fun getFragment(): SaleTiersDialogFragment
}
