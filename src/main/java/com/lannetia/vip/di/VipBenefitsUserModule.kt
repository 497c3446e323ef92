/*
 * Dagger module binding VipBenefitsUseCase as the IVipBenefitsUseCase implementation, one instance
 * per UserScope component.
 */
package com.lannetia.vip.di

import com.lannetia.vip.domain.VipBenefitsUseCase
import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.vip.IVipBenefitsUseCase

@Module
abstract class VipBenefitsUserModule {
    @Binds
    @UserScope
    abstract fun bindUseCase(useCase: VipBenefitsUseCase): IVipBenefitsUseCase
}
