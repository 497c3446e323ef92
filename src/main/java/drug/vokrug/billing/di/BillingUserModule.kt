/*
 * Binds three implementations to their interfaces: billing use cases, the billing repository and
 * the login-counter use cases. Each is created once per user scope and shared by everything
 * injected within it.
 */
package drug.vokrug.billing.di

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.billing.data.BillingRepositoryImpl
import drug.vokrug.billing.domain.BillingUseCasesImpl
import drug.vokrug.billing.domain.IBillingRepository
import drug.vokrug.billing.domain.LoginCounterUseCases
import drug.vokrug.login.ILoginCounterUseCases

@Module
abstract class BillingUserModule {

    @UserScope
    @Binds
    abstract fun bindUseCases(useCases: BillingUseCasesImpl): IBillingUseCases

    @UserScope
    @Binds
    abstract fun bindRepository(repository: BillingRepositoryImpl): IBillingRepository

    /**
     * The interface lives in the login package, but the implementation comes from billing.
     */
    @UserScope
    @Binds
    abstract fun bindLoginCounterUseCases(useCases: LoginCounterUseCases): ILoginCounterUseCases
}
