/*
 * Binds the onboarding use-case interface to StreamOnboardingUseCasesImpl, and UserScope keeps a
 * single instance for the life of each user-scoped component.
 */
package drug.vokrug.video.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.video.domain.IStreamOnboardingUseCases
import drug.vokrug.video.domain.StreamOnboardingUseCasesImpl

@Module(includes = [])
abstract class StreamOnboardingModule {

    @Binds
    @UserScope
    abstract fun bindStreamOnboardingModule(useCases: StreamOnboardingUseCasesImpl): IStreamOnboardingUseCases
}
