/*
 * Dagger factory for ProfileStreamGoalsViewModel. It holds six providers and, on every get(),
 * resolves each one and passes the results to newInstance in a fixed order. Whether the injected
 * collaborators are shared or fresh depends on how each provider is scoped, not on this class.
 */
package drug.vokrug.profile.presentation.streamgoals;

import dagger.internal.Factory;

import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IStreamingGoalsNavigator;
import drug.vokrug.videostreams.IStreamingGoalsUseCases;
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class ProfileStreamGoalsViewModel_Factory implements Factory {

    /**
     * Yields the profile user's id as a boxed Long. newInstance takes a primitive long, so a null
     * here would fail with a NullPointerException during unboxing.
     */
    private final Provider userIdProvider;
    private final Provider userUseCasesProvider;
    private final Provider streamGoalsNavigatorProvider;
    private final Provider streamGiftsNavigatorProvider;
    private final Provider streamingGoalsUseCasesProvider;
    private final Provider streamUseCasesProvider;

    public ProfileStreamGoalsViewModel_Factory(Provider userIdProvider,
                                               Provider userUseCasesProvider,
                                               Provider streamGoalsNavigatorProvider,
                                               Provider streamGiftsNavigatorProvider,
                                               Provider streamingGoalsUseCasesProvider,
                                               Provider streamUseCasesProvider) {
        this.userIdProvider = userIdProvider;
        this.userUseCasesProvider = userUseCasesProvider;
        this.streamGoalsNavigatorProvider = streamGoalsNavigatorProvider;
        this.streamGiftsNavigatorProvider = streamGiftsNavigatorProvider;
        this.streamingGoalsUseCasesProvider = streamingGoalsUseCasesProvider;
        this.streamUseCasesProvider = streamUseCasesProvider;
    }

    @Override
    public ProfileStreamGoalsViewModel get() {
        // The argument order must match newInstance's parameter order. The two navigator
        // parameters have different interface types, so a swapped order would not compile.
        return newInstance((Long) userIdProvider.get(),
                (IUserUseCases) userUseCasesProvider.get(),
                (IStreamingGoalsNavigator) streamGoalsNavigatorProvider.get(),
                (IVideoStreamGiftsNavigator) streamGiftsNavigatorProvider.get(),
                (IStreamingGoalsUseCases) streamingGoalsUseCasesProvider.get(),
                (IVideoStreamUseCases) streamUseCasesProvider.get());
    }

    /**
     * Only stores the providers and calls none of them, so no dependency is resolved until the
     * first get().
     */
    public static ProfileStreamGoalsViewModel_Factory create(Provider userIdProvider,
                                                      Provider userUseCasesProvider,
                                                      Provider streamGoalsNavigatorProvider,
                                                      Provider streamGiftsNavigatorProvider,
                                                      Provider streamingGoalsUseCasesProvider,
                                                      Provider streamUseCasesProvider) {
        return new ProfileStreamGoalsViewModel_Factory(userIdProvider, userUseCasesProvider,
                streamGoalsNavigatorProvider, streamGiftsNavigatorProvider, streamingGoalsUseCasesProvider,
                streamUseCasesProvider);
    }

    /**
     * Also callable directly, for example from tests, with ready instances instead of providers.
     */
    public static ProfileStreamGoalsViewModel newInstance(long userId,
                                                          IUserUseCases userUseCases,
                                                          IStreamingGoalsNavigator streamGiftsNavigator,
                                                          IVideoStreamGiftsNavigator giftsNavigator,
                                                          IStreamingGoalsUseCases streamingGoalsUseCases,
                                                          IVideoStreamUseCases streamUseCases) {
        return new ProfileStreamGoalsViewModel(userId, userUseCases, streamGiftsNavigator, giftsNavigator,
                streamingGoalsUseCases, streamUseCases);
    }
}
