/*
 * Binds the interests tags use-case interface to its implementation; the binding is unscoped, so
 * each injection gets a new instance.
 */
package drug.vokrug.profile.di

import dagger.Binds
import dagger.Module
import drug.vokrug.profile.domain.IInterestsTagsUseCases
import drug.vokrug.profile.domain.InterestsTagsUseCases

@Module
abstract class InterestsTagsModule {

    @Binds
    abstract fun provideUseCases(useCases: InterestsTagsUseCases): IInterestsTagsUseCases
}
