/*
 * Builds VideoStreamingControlsViewModelImpl objects for the dependency graph from fifteen
 * separately provided dependencies. The factory keeps one Provider per dependency and resolves
 * none of them until get() runs. get() then hands the resolved values to newInstance, which is the
 * only place that calls the view model constructor. The static create and newInstance methods give
 * the same two paths without an existing factory: create wraps providers, and newInstance takes
 * ready objects and skips providers entirely.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.audio.IAudioUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.stories.IStreamerOnboardingStoriesUseCase;
import drug.vokrug.text.domain.ITextUseCases;
import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IStreamOnboardingUseCases;
import drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase;
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class VideoStreamingControlsViewModelImpl_Factory implements Factory<VideoStreamingControlsViewModelImpl> {
  /**
   * Each field keeps the unresolved Provider, so a dependency is looked up again on every get()
   * call rather than once at construction; whether the same object comes back each time depends on
   * how that provider is bound in the graph.
   */
  private final Provider<ITextUseCases> textUseCasesProvider;

  private final Provider<IVideoStreamUseCases> streamsUseCasesProvider;

  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<IResourcesProvider> resourcesProvider;

  private final Provider<IStreamRatingUseCases> streamRatingUseCasesProvider;

  private final Provider<IStreamOnboardingUseCases> streamOnboardingUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IAudioUseCases> audioUseCasesProvider;

  private final Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IStreamerOnboardingStoriesUseCase> streamerOnboardingStoriesUseCaseProvider;

  private final Provider<IStreamPaidsAnimationOrderUseCase> streamPaidsAnimationOrderUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory cannot fail on a
   * missing dependency; a null provider passed here is kept and surfaces as a NullPointerException
   * on the first get().
   */
  public VideoStreamingControlsViewModelImpl_Factory(
      Provider<ITextUseCases> textUseCasesProvider,
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IResourcesProvider> resourcesProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<IStreamOnboardingUseCases> streamOnboardingUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAudioUseCases> audioUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IStreamerOnboardingStoriesUseCase> streamerOnboardingStoriesUseCaseProvider,
      Provider<IStreamPaidsAnimationOrderUseCase> streamPaidsAnimationOrderUseCaseProvider) {
    this.textUseCasesProvider = textUseCasesProvider;
    this.streamsUseCasesProvider = streamsUseCasesProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.resourcesProvider = resourcesProvider;
    this.streamRatingUseCasesProvider = streamRatingUseCasesProvider;
    this.streamOnboardingUseCasesProvider = streamOnboardingUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.audioUseCasesProvider = audioUseCasesProvider;
    this.moderatorsUseCasesProvider = moderatorsUseCasesProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.streamerOnboardingStoriesUseCaseProvider = streamerOnboardingStoriesUseCaseProvider;
    this.streamPaidsAnimationOrderUseCaseProvider = streamPaidsAnimationOrderUseCaseProvider;
  }

  /**
   * Each call resolves all fifteen providers, left to right in constructor-parameter order, and
   * then constructs a new view model, so two calls never return the same object even when every
   * provider hands back the same dependencies.
   */
  @Override
  public VideoStreamingControlsViewModelImpl get() {
    // Arguments are matched by position, so a new dependency must go in at the same index in the
    // fields, the constructor, create, this call and newInstance.
    return newInstance(textUseCasesProvider.get(), streamsUseCasesProvider.get(), conversationUseCasesProvider.get(), resourcesProvider.get(), streamRatingUseCasesProvider.get(), streamOnboardingUseCasesProvider.get(), commonNavigatorProvider.get(), audioUseCasesProvider.get(), moderatorsUseCasesProvider.get(), richTextInteractorProvider.get(), configUseCasesProvider.get(), userUseCasesProvider.get(), friendsUseCasesProvider.get(), streamerOnboardingStoriesUseCaseProvider.get(), streamPaidsAnimationOrderUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor; the providers are passed through unchanged and in the
   * same order, and none is resolved here.
   */
  public static VideoStreamingControlsViewModelImpl_Factory create(
      Provider<ITextUseCases> textUseCasesProvider,
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IResourcesProvider> resourcesProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<IStreamOnboardingUseCases> streamOnboardingUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAudioUseCases> audioUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IStreamerOnboardingStoriesUseCase> streamerOnboardingStoriesUseCaseProvider,
      Provider<IStreamPaidsAnimationOrderUseCase> streamPaidsAnimationOrderUseCaseProvider) {
    return new VideoStreamingControlsViewModelImpl_Factory(textUseCasesProvider, streamsUseCasesProvider, conversationUseCasesProvider, resourcesProvider, streamRatingUseCasesProvider, streamOnboardingUseCasesProvider, commonNavigatorProvider, audioUseCasesProvider, moderatorsUseCasesProvider, richTextInteractorProvider, configUseCasesProvider, userUseCasesProvider, friendsUseCasesProvider, streamerOnboardingStoriesUseCaseProvider, streamPaidsAnimationOrderUseCaseProvider);
  }

  /**
   * Builds the view model straight from already-resolved dependencies, bypassing providers; get()
   * goes through this method, so construction lives in one place.
   */
  public static VideoStreamingControlsViewModelImpl newInstance(ITextUseCases textUseCases,
      IVideoStreamUseCases streamsUseCases, IConversationUseCases conversationUseCases,
      IResourcesProvider resources, IStreamRatingUseCases streamRatingUseCases,
      IStreamOnboardingUseCases streamOnboardingUseCases, ICommonNavigator navigator,
      IAudioUseCases audioUseCases, IVideoStreamModeratorsUseCases moderatorsUseCases,
      IRichTextInteractor richTextInteractor, IConfigUseCases configUseCases,
      IUserUseCases userUseCases, IFriendsUseCases friendsUseCases,
      IStreamerOnboardingStoriesUseCase streamerOnboardingStoriesUseCase,
      IStreamPaidsAnimationOrderUseCase streamPaidsAnimationOrderUseCase) {
    // Every argument goes to the view model constructor as received, with no null checks here, so
    // a null dependency reaches the view model unchanged.
    return new VideoStreamingControlsViewModelImpl(textUseCases, streamsUseCases, conversationUseCases, resources, streamRatingUseCases, streamOnboardingUseCases, navigator, audioUseCases, moderatorsUseCases, richTextInteractor, configUseCases, userUseCases, friendsUseCases, streamerOnboardingStoriesUseCase, streamPaidsAnimationOrderUseCase);
  }
}
