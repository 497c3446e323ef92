/*
 * Builds PostStreamStreamerViewModel from a stream id and thirteen service dependencies. These
 * cover date and time, users, balance, rich text, images, stream rating, command and user
 * navigation, streamer onboarding stories, fans, video streams, withdrawal and timers. Every
 * dependency arrives as a Provider stored at construction. get() resolves all fourteen providers
 * in constructor order and passes the values to newInstance, which calls the view model's
 * constructor. The stream id is the only primitive parameter and is unboxed from its Long
 * provider.
 */
package drug.vokrug.video.presentation.streaming.poststreaming;

import com.lannetia.withdrawal_api.domain.WithdrawalUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.ITimerUseCases;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.stories.IStreamerOnboardingStoriesUseCase;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IStreamFansUseCases;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class PostStreamStreamerViewModel_Factory implements Factory<PostStreamStreamerViewModel> {
  /**
   * Holds the boxed stream id. It is unboxed to long when passed to newInstance, so a provider
   * returning null would fail with NullPointerException at that point, before the view model
   * constructor runs.
   */
  private final Provider<Long> streamIdProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  private final Provider<IImageUseCases> imageUseCasesProvider;

  private final Provider<IStreamRatingUseCases> streamRatingUseCasesProvider;

  private final Provider<ICommandNavigator> commandNavigatorProvider;

  /**
   * Two separate navigation dependencies are injected: this IUserNavigator alongside the
   * ICommandNavigator above, each with its own provider.
   */
  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<IStreamerOnboardingStoriesUseCase> streamerOnboardingStoriesUseCaseProvider;

  private final Provider<IStreamFansUseCases> fansUseCasesProvider;

  private final Provider<IVideoStreamUseCases> videoStreamUseCasesProvider;

  /**
   * WithdrawalUseCase is the one dependency imported from a package outside the drug.vokrug
   * namespace; it is wired the same way as the rest.
   */
  private final Provider<WithdrawalUseCase> withdrawalUseCaseProvider;

  private final Provider<ITimerUseCases> timerUseCasesProvider;

  /**
   * Arguments are positional across this constructor, create, newInstance and get, so adding or
   * reordering a view model dependency means changing all four consistently.
   */
  public PostStreamStreamerViewModel_Factory(Provider<Long> streamIdProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IStreamerOnboardingStoriesUseCase> streamerOnboardingStoriesUseCaseProvider,
      Provider<IStreamFansUseCases> fansUseCasesProvider,
      Provider<IVideoStreamUseCases> videoStreamUseCasesProvider,
      Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      Provider<ITimerUseCases> timerUseCasesProvider) {
    this.streamIdProvider = streamIdProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.streamRatingUseCasesProvider = streamRatingUseCasesProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.streamerOnboardingStoriesUseCaseProvider = streamerOnboardingStoriesUseCaseProvider;
    this.fansUseCasesProvider = fansUseCasesProvider;
    this.videoStreamUseCasesProvider = videoStreamUseCasesProvider;
    this.withdrawalUseCaseProvider = withdrawalUseCaseProvider;
    this.timerUseCasesProvider = timerUseCasesProvider;
  }

  /**
   * create forwards its fourteen providers unchanged to the constructor and adds no checks of its
   * own.
   */
  public static PostStreamStreamerViewModel_Factory create(Provider<Long> streamIdProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IImageUseCases> imageUseCasesProvider,
      Provider<IStreamRatingUseCases> streamRatingUseCasesProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IStreamerOnboardingStoriesUseCase> streamerOnboardingStoriesUseCaseProvider,
      Provider<IStreamFansUseCases> fansUseCasesProvider,
      Provider<IVideoStreamUseCases> videoStreamUseCasesProvider,
      Provider<WithdrawalUseCase> withdrawalUseCaseProvider,
      Provider<ITimerUseCases> timerUseCasesProvider) {
    return new PostStreamStreamerViewModel_Factory(streamIdProvider, dateTimeUseCasesProvider, userUseCasesProvider, balanceRepositoryProvider, richTextInteractorProvider, imageUseCasesProvider, streamRatingUseCasesProvider, commandNavigatorProvider, userNavigatorProvider, streamerOnboardingStoriesUseCaseProvider, fansUseCasesProvider, videoStreamUseCasesProvider, withdrawalUseCaseProvider, timerUseCasesProvider);
  }

  /**
   * newInstance takes already-resolved values rather than providers, so it builds a view model
   * directly from concrete dependencies without consulting any Provider.
   */
  public static PostStreamStreamerViewModel newInstance(long streamId,
      IDateTimeUseCases dateTimeUseCases, IUserUseCases userUseCases,
      IBalanceRepository balanceRepository, IRichTextInteractor richTextInteractor,
      IImageUseCases imageUseCases, IStreamRatingUseCases streamRatingUseCases,
      ICommandNavigator commandNavigator, IUserNavigator userNavigator,
      IStreamerOnboardingStoriesUseCase streamerOnboardingStoriesUseCase,
      IStreamFansUseCases fansUseCases, IVideoStreamUseCases videoStreamUseCases,
      WithdrawalUseCase withdrawalUseCase, ITimerUseCases timerUseCases) {
    return new PostStreamStreamerViewModel(streamId, dateTimeUseCases, userUseCases, balanceRepository, richTextInteractor, imageUseCases, streamRatingUseCases, commandNavigator, userNavigator, streamerOnboardingStoriesUseCase, fansUseCases, videoStreamUseCases, withdrawalUseCase, timerUseCases);
  }

  @Override
  public PostStreamStreamerViewModel get() {
    // Each call resolves every provider afresh and constructs a new view model. Java evaluates
    // arguments left to right, so streamIdProvider is queried first and timerUseCasesProvider
    // last. An exception from any provider aborts construction, and providers later in the list
    // are never called.
    return newInstance(streamIdProvider.get(), dateTimeUseCasesProvider.get(), userUseCasesProvider.get(), balanceRepositoryProvider.get(), richTextInteractorProvider.get(), imageUseCasesProvider.get(), streamRatingUseCasesProvider.get(), commandNavigatorProvider.get(), userNavigatorProvider.get(), streamerOnboardingStoriesUseCaseProvider.get(), fansUseCasesProvider.get(), videoStreamUseCasesProvider.get(), withdrawalUseCaseProvider.get(), timerUseCasesProvider.get());
  }
}
