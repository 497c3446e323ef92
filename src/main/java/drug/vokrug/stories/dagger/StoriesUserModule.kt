/*
 * Exposes the stories navigator and the general, onboarding and streamer onboarding use cases
 * under their interfaces for the user scope. Each @Binds method maps an interface to its
 * implementation, and @UserScope means one instance of each is shared by everything injected from
 * the same user-scoped component. Callers depend only on the interfaces in drug.vokrug.stories.
 */
package drug.vokrug.stories.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.stories.IOnboardingStoriesUseCases
import drug.vokrug.stories.IStoriesNavigator
import drug.vokrug.stories.IStreamerOnboardingStoriesUseCase
import drug.vokrug.stories.domain.IStoriesUseCases
import drug.vokrug.stories.domain.StoriesUseCases
import drug.vokrug.stories.domain.onboarding.OnboardingStoriesUseCases
import drug.vokrug.stories.domain.onboarding.StreamerOnboardingStoriesUseCase
import drug.vokrug.stories.navigator.StoriesNavigator

@Module
abstract class StoriesUserModule {

    @UserScope
    @Binds
    abstract fun navigator(navigator: StoriesNavigator): IStoriesNavigator

    @UserScope
    @Binds
    abstract fun useCases(useCases: StoriesUseCases): IStoriesUseCases

    @UserScope
    @Binds
    abstract fun onboardingStoriesUseCases(useCase: OnboardingStoriesUseCases): IOnboardingStoriesUseCases

    @UserScope
    @Binds
    abstract fun streamerOnboardingStoriesUseCase(useCase: StreamerOnboardingStoriesUseCase): IStreamerOnboardingStoriesUseCase

}
