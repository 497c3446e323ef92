/*
 * Binds the birthday use-case and repository interfaces to their implementations, so consumers
 * depend only on the interfaces.
 */
package drug.vokrug.profile.di

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.profile.IBirthdayUseCases
import drug.vokrug.profile.data.BirthdayRepositoryImpl
import drug.vokrug.profile.domain.birthday.BirthdayUseCasesImpl
import drug.vokrug.profile.domain.birthday.IBirthdayRepository

@Module
abstract class BirthdayModule {

    /**
     * The use cases are UserScope, so there is one instance per user component; the repository is
     * unscoped, so each request builds a new one.
     */
    @UserScope @Binds abstract fun provideBirthdayUseCases(birthdayUseCasesImpl: BirthdayUseCasesImpl): IBirthdayUseCases

    @Binds abstract fun provideBirthdayRepository(birthdayRepositoryImpl: BirthdayRepositoryImpl): IBirthdayRepository
}
