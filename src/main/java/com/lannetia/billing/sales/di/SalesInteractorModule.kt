/*
 * Exposes SalesInteractor to the dependency graph as a binding marked with UserScope.
 */
package com.lannetia.billing.sales.di

import com.lannetia.billing.sales.domain.SalesInteractor

import dagger.Module
import dagger.Provides

import drug.vokrug.annotations.UserScope

@Module
class SalesInteractorModule {
    @Provides
    @UserScope
    fun provideSalesInteractor(
            salesInteractor: SalesInteractor
    ): SalesInteractor {
        // Returns the injected instance unchanged; only the UserScope annotation differs from the
        // incoming binding.
        return salesInteractor
    }
}
