/*
 * Binds VipUseCasesImpl as IVipUseCases, kept as one instance per UserScope component.
 */
package drug.vokrug.activity.vip.di

import dagger.Binds
import dagger.Module
import drug.vokrug.activity.vip.domain.IVipUseCases
import drug.vokrug.activity.vip.domain.VipUseCasesImpl
import drug.vokrug.annotations.UserScope

@Module
abstract class VipModule {
    @UserScope
    @Binds
    abstract fun bindVipUseCases(vipUseCases: VipUseCasesImpl): IVipUseCases
}
