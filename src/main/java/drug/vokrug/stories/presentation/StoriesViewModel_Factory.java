/*
 * Builds StoriesViewModel for Dagger from seven dependencies: stories, link navigation, config,
 * deep links, video streams, streaming goals and streamer onboarding stories. The factory holds
 * one provider per dependency, given through create() or the constructor. get() asks each provider
 * once, in constructor order, and hands the results to newInstance, which calls the
 * StoriesViewModel constructor. So each get() returns a new view model.
 */
package drug.vokrug.stories.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.link.ILinkNavigator;
import drug.vokrug.stories.IStreamerOnboardingStoriesUseCase;
import drug.vokrug.stories.domain.IStoriesUseCases;
import drug.vokrug.videostreams.IStreamingGoalsUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class StoriesViewModel_Factory implements Factory<StoriesViewModel> {
  private final Provider<IStoriesUseCases> storiesUseCasesProvider;

  private final Provider<ILinkNavigator> linkNavigatorProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IDeepLinkUseCases> deeplinkUseCasesProvider;

  private final Provider<IVideoStreamUseCases> streamsUseCasesProvider;

  private final Provider<IStreamingGoalsUseCases> streamingGoalUseCasesProvider;

  /**
   * Typed to the IStreamerOnboardingStoriesUseCase interface, so the graph decides which
   * implementation reaches the view model.
   */
  private final Provider<IStreamerOnboardingStoriesUseCase> streamerOnboardingStoriesUseCaseProvider;

  public StoriesViewModel_Factory(Provider<IStoriesUseCases> storiesUseCasesProvider,
      Provider<ILinkNavigator> linkNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IDeepLinkUseCases> deeplinkUseCasesProvider,
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IStreamingGoalsUseCases> streamingGoalUseCasesProvider,
      Provider<IStreamerOnboardingStoriesUseCase> streamerOnboardingStoriesUseCaseProvider) {
    this.storiesUseCasesProvider = storiesUseCasesProvider;
    this.linkNavigatorProvider = linkNavigatorProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.deeplinkUseCasesProvider = deeplinkUseCasesProvider;
    this.streamsUseCasesProvider = streamsUseCasesProvider;
    this.streamingGoalUseCasesProvider = streamingGoalUseCasesProvider;
    this.streamerOnboardingStoriesUseCaseProvider = streamerOnboardingStoriesUseCaseProvider;
  }

  @Override
  public StoriesViewModel get() {
    // Providers are resolved in the same order as the constructor's parameters. A new view model
    // dependency needs a field, a parameter in both the constructor and create(), and an argument
    // here in the matching place.
    return newInstance(storiesUseCasesProvider.get(), linkNavigatorProvider.get(), configUseCasesProvider.get(), deeplinkUseCasesProvider.get(), streamsUseCasesProvider.get(), streamingGoalUseCasesProvider.get(), streamerOnboardingStoriesUseCaseProvider.get());
  }

  /**
   * Only stores the providers, so no dependency is resolved until get() runs.
   */
  public static StoriesViewModel_Factory create(
      Provider<IStoriesUseCases> storiesUseCasesProvider,
      Provider<ILinkNavigator> linkNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IDeepLinkUseCases> deeplinkUseCasesProvider,
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IStreamingGoalsUseCases> streamingGoalUseCasesProvider,
      Provider<IStreamerOnboardingStoriesUseCase> streamerOnboardingStoriesUseCaseProvider) {
    return new StoriesViewModel_Factory(storiesUseCasesProvider, linkNavigatorProvider, configUseCasesProvider, deeplinkUseCasesProvider, streamsUseCasesProvider, streamingGoalUseCasesProvider, streamerOnboardingStoriesUseCaseProvider);
  }

  /**
   * For callers that already hold all seven dependencies. It resolves nothing itself, so whatever
   * values are passed, null included, go straight to the constructor.
   */
  public static StoriesViewModel newInstance(IStoriesUseCases storiesUseCases,
      ILinkNavigator linkNavigator, IConfigUseCases configUseCases,
      IDeepLinkUseCases deeplinkUseCases, IVideoStreamUseCases streamsUseCases,
      IStreamingGoalsUseCases streamingGoalUseCases,
      IStreamerOnboardingStoriesUseCase streamerOnboardingStoriesUseCase) {
    return new StoriesViewModel(storiesUseCases, linkNavigator, configUseCases, deeplinkUseCases, streamsUseCases, streamingGoalUseCases, streamerOnboardingStoriesUseCase);
  }
}
