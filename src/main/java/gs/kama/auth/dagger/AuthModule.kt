/*
 * Dagger binding that makes AuthUseCasesImpl the object injected wherever IAuthUseCases is
 * requested.
 */
package gs.kama.auth.dagger

import dagger.Binds
import dagger.Module

import drug.vokrug.auth.domain.IAuthUseCases

import gs.kama.auth.domain.AuthUseCasesImpl

@Module
@Suppress("Unused")
abstract class AuthModule {
    @Binds
    abstract fun useCases(useCases: AuthUseCasesImpl): IAuthUseCases
}
