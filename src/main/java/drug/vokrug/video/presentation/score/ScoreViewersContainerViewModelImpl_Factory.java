/*
 * Builds ScoreViewersContainerViewModelImpl instances from thirteen providers. The constructor, or
 * the equivalent static create, only stores the providers. Each get() then pulls one value from
 * every provider and passes them to newInstance, which calls the view model constructor directly.
 * The class keeps no state besides the stored providers. Whether repeated get() calls share a
 * dependency therefore depends on how each provider is scoped, not on this class.
 */
package drug.vokrug.video.presentation.score;

import com.lannetia.withdrawal_api.domain.WithdrawalUseCase;

import dagger.internal.Factory;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.stories.IStreamerOnboardingStoriesUseCase;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.data.VipViewersRepository;
import drug.vokrug.video.domain.IStreamOnboardingUseCases;
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import javax.inject.Provider;

public final class ScoreViewersContainerViewModelImpl_Factory implements Factory<ScoreViewersContainerViewModelImpl> {
  private final Provider<VipViewersRepository> vipViewersRepositoryProvider;

  private final Provider<IStreamRatingUseCases> streamRatingUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IStreamerOnboardingStoriesUseCase> streamerOnboardingStoriesUseCaseProvider;

  private final Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider;

  private final Provider<IPrefsUseCases> prefUseCasesProvider;

  private final Provider<IStreamOnboardingUseCases> streamOnboardingUseCasesProvider;

  private final Provider<IVideoStreamNavigator> videoStreamNavigatorProvider;

  /**
   * Supplies the streamer id as a boxed Long. get() unboxes it into newInstance's long parameter,
   * so a null from this provider throws a NullPointerException there.
   */
  private final Provider<Long> streamerIdProvider;

  /**
   * Boxed and unboxed the same way as streamerIdProvider. Because the two Long providers share a
   * type, swapping them in a call would still compile but would pass the ids in the wrong order.
   */
  private final Provider<Long> streamIdProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<WithdrawalUseCase> withdrawalUseCaseProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * Only stores the references and invokes no provider. No dependency is created until get() is
   * called.
   */
  public ScoreViewersContainerViewModelImpl_Factory(
      Provider<VipViewersRepository> vipViewersRepositoryProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IStreamerOnboardingStoriesUseCase> streamerOnboardingStoriesUseCaseProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider,
      Provider<IStreamOnboardingUseCases> streamOnboardingUseCasesProvider,
      Provider<IVideoStreamNavigator> videoStreamNavigatorProvider,
      Provider<Long> streamerIdProvider, Provider<Long> streamIdProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.vipViewersRepositoryProvider = vipViewersRepositoryProvider;
    this.streamRatingUseCasesProvider = streamRatingUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.streamerOnboardingStoriesUseCaseProvider = streamerOnboardingStoriesUseCaseProvider;
    this.moderatorsUseCasesProvider = moderatorsUseCasesProvider;
    this.prefUseCasesProvider = prefUseCasesProvider;
    this.streamOnboardingUseCasesProvider = streamOnboardingUseCasesProvider;
    this.videoStreamNavigatorProvider = videoStreamNavigatorProvider;
    this.streamerIdProvider = streamerIdProvider;
    this.streamIdProvider = streamIdProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.withdrawalUseCaseProvider = withdrawalUseCaseProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public ScoreViewersContainerViewModelImpl get() {
    // Calls every provider exactly once, in the order of the constructor parameters. The argument
    // order must match newInstance exactly, because the streamer id and the stream id are adjacent
    // values of the same type.
    return newInstance(vipViewersRepositoryProvider.get(), streamRatingUseCasesProvider.get(), userUseCasesProvider.get(), streamerOnboardingStoriesUseCaseProvider.get(), moderatorsUseCasesProvider.get(), prefUseCasesProvider.get(), streamOnboardingUseCasesProvider.get(), videoStreamNavigatorProvider.get(), streamerIdProvider.get(), streamIdProvider.get(), streamUseCasesProvider.get(), withdrawalUseCaseProvider.get(), configUseCasesProvider.get());
  }

  /**
   * Static counterpart of the constructor. It takes the same thirteen providers in the same order
   * and does nothing beyond allocating the factory.
   */
  public static ScoreViewersContainerViewModelImpl_Factory create(
      Provider<VipViewersRepository> vipViewersRepositoryProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IStreamerOnboardingStoriesUseCase> streamerOnboardingStoriesUseCaseProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider,
      Provider<IStreamOnboardingUseCases> streamOnboardingUseCasesProvider,
      Provider<IVideoStreamNavigator> videoStreamNavigatorProvider,
      Provider<Long> streamerIdProvider, Provider<Long> streamIdProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new ScoreViewersContainerViewModelImpl_Factory(vipViewersRepositoryProvider, streamRatingUseCasesProvider, userUseCasesProvider, streamerOnboardingStoriesUseCaseProvider, moderatorsUseCasesProvider, prefUseCasesProvider, streamOnboardingUseCasesProvider, videoStreamNavigatorProvider, streamerIdProvider, streamIdProvider, streamUseCasesProvider, withdrawalUseCaseProvider, configUseCasesProvider);
  }

  /**
   * Builds the view model from ready values instead of providers. The ids arrive here as
   * primitives and are passed on unchanged and in order: for example, streamerId 42 and streamId 7
   * reach the constructor as 42 then 7.
   */
  public static ScoreViewersContainerViewModelImpl newInstance(
      VipViewersRepository vipViewersRepository, IStreamRatingUseCases streamRatingUseCases,
      IUserUseCases userUseCases,
      IStreamerOnboardingStoriesUseCase streamerOnboardingStoriesUseCase,
      IVideoStreamModeratorsUseCases moderatorsUseCases, IPrefsUseCases prefUseCases,
      IStreamOnboardingUseCases streamOnboardingUseCases,
      IVideoStreamNavigator videoStreamNavigator, long streamerId, long streamId,
      IVideoStreamUseCases streamUseCases, WithdrawalUseCase withdrawalUseCase,
      IConfigUseCases configUseCases) {
    return new ScoreViewersContainerViewModelImpl(vipViewersRepository, streamRatingUseCases, userUseCases, streamerOnboardingStoriesUseCase, moderatorsUseCases, prefUseCases, streamOnboardingUseCases, videoStreamNavigator, streamerId, streamId, streamUseCases, withdrawalUseCase, configUseCases);
  }
}
