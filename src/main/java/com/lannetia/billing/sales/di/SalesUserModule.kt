/*
 * Binds the SalesUseCases implementation to the ISalesUseCases interface, marked with UserScope.
 */
package com.lannetia.billing.sales.di

import com.lannetia.billing.sales.ISalesUseCases
import com.lannetia.billing.sales.domain.SalesUseCases

import dagger.Binds
import dagger.Module

import drug.vokrug.annotations.UserScope

@Module
abstract class SalesUserModule {

    /**
     * As a Binds method it has no body; Dagger hands SalesUseCases to anyone requesting
     * ISalesUseCases.
     */
    @Binds
    @UserScope
    abstract fun bindSalesUseCases(salesUseCases: SalesUseCases): ISalesUseCases
}
