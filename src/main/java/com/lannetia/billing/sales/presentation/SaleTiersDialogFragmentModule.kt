/*
 * Dagger module that lets dagger.android generate an injector for SaleTiersDialogFragment.
 */
package com.lannetia.billing.sales.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SaleTiersDialogFragmentModule {

    @ContributesAndroidInjector
    abstract fun getFragment(): SaleTiersDialogFragment
}
