/*
 * Dagger module that lets dagger.android generate an injector for SaleTiersShowcaseFragment.
 */
package com.lannetia.billing.sales.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SaleTiersShowcaseFragmentModule {

    @ContributesAndroidInjector
    abstract fun getFragment(): SaleTiersShowcaseFragment
}
