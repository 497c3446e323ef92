/*
 * Builds VideoStreamUseCasesImpl instances for Dagger from sixteen javax.inject.Provider handles,
 * covering stream, user, billing, gift, goal, fan, config, subscription, image-loading, Android
 * context and login dependencies. The constructor and the static create only store the providers,
 * and nothing is resolved until get() runs. get() pulls one value from each provider and hands
 * them to newInstance, which calls the VideoStreamUseCasesImpl constructor. newInstance can also
 * be called directly with ready objects, skipping the providers. All three methods pass arguments
 * by position, so a change to the VideoStreamUseCasesImpl constructor must be mirrored in get,
 * create and newInstance together.
 */
package drug.vokrug.video.domain;

import android.content.Context;

import com.lannetia.subscriptions.domain.ISubscriptionsRepository;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.server.data.loading.IResourceLoaderUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.data.VipViewersRepository;
import drug.vokrug.video.domain.actionspanel.IStreamActionsPanelUseCase;
import drug.vokrug.videostreams.IStreamBlockedUseCase;
import drug.vokrug.videostreams.IStreamFansUseCases;
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases;
import drug.vokrug.videostreams.IStreamingGiftStatsUseCases;
import drug.vokrug.videostreams.IStreamingGoalsUseCases;
import javax.inject.Provider;

/**
 * Dagger's Factory is itself a Provider, so this object can be handed to anything that asks for
 * Provider<VideoStreamUseCasesImpl>. Nothing here caches a result, so if a single shared instance
 * is wanted, it has to come from whatever wraps this factory.
 */
public final class VideoStreamUseCasesImpl_Factory implements Factory<VideoStreamUseCasesImpl> {
  /**
   * Each field holds a provider rather than a resolved value, so a dependency is looked up only
   * when an instance is built and not when the factory is created.
   */
  private final Provider<VipViewersRepository> vipViewersRepositoryProvider;

  private final Provider<IVideoStreamRepository> streamsRepositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<IStreamFansUseCases> streamFansUseCasesProvider;

  private final Provider<IStreamBlockedUseCase> streamBlockedUseCaseProvider;

  private final Provider<IStreamingGoalsUseCases> streamingGoalsUseCasesProvider;

  private final Provider<IStreamingGiftOffersUseCases> giftOffersUseCasesProvider;

  private final Provider<IStreamingGiftStatsUseCases> streamingGiftStatsUseCasesProvider;

  private final Provider<IStreamActionsPanelUseCase> streamActionsPanelUseCaseProvider;

  private final Provider<IResourceLoaderUseCases> resourcesLoaderUseCasesProvider;

  /**
   * IConfigUseCases is requested here directly, and StreamActionsConfigUseCaseImpl_Factory in the
   * actions-panel package takes it as well. Whether both receive the same object depends on how
   * that provider is scoped.
   */
  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * The Context is passed through unchanged; which Context it is gets decided by the binding
   * behind this provider, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ILoginService> loginServiceProvider;

  /**
   * No argument is checked for null. A null provider only fails when get() dereferences it, so the
   * error appears when an instance is built, not when the factory is created.
   */
  public VideoStreamUseCasesImpl_Factory(
      Provider<VipViewersRepository> vipViewersRepositoryProvider,
      Provider<IVideoStreamRepository> streamsRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IStreamFansUseCases> streamFansUseCasesProvider,
      Provider<IStreamBlockedUseCase> streamBlockedUseCaseProvider,
      Provider<IStreamingGoalsUseCases> streamingGoalsUseCasesProvider,
      Provider<IStreamingGiftOffersUseCases> giftOffersUseCasesProvider,
      Provider<IStreamingGiftStatsUseCases> streamingGiftStatsUseCasesProvider,
      Provider<IStreamActionsPanelUseCase> streamActionsPanelUseCaseProvider,
      Provider<IResourceLoaderUseCases> resourcesLoaderUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<Picasso> picassoProvider, Provider<Context> contextProvider,
      Provider<ILoginService> loginServiceProvider) {
    // The fields are final, so the set of providers is fixed for the life of the factory.
    this.vipViewersRepositoryProvider = vipViewersRepositoryProvider;
    this.streamsRepositoryProvider = streamsRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.streamFansUseCasesProvider = streamFansUseCasesProvider;
    this.streamBlockedUseCaseProvider = streamBlockedUseCaseProvider;
    this.streamingGoalsUseCasesProvider = streamingGoalsUseCasesProvider;
    this.giftOffersUseCasesProvider = giftOffersUseCasesProvider;
    this.streamingGiftStatsUseCasesProvider = streamingGiftStatsUseCasesProvider;
    this.streamActionsPanelUseCaseProvider = streamActionsPanelUseCaseProvider;
    this.resourcesLoaderUseCasesProvider = resourcesLoaderUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.picassoProvider = picassoProvider;
    this.contextProvider = contextProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * Each call resolves all sixteen providers again and runs the constructor again, so two calls
   * yield two distinct VideoStreamUseCasesImpl objects even when the providers return shared
   * dependencies.
   */
  @Override
  public VideoStreamUseCasesImpl get() {
    // Java evaluates arguments left to right, so the providers are called in the listed order. If
    // streamFansUseCasesProvider (the fifth) throws, the first four have already been called, the
    // remaining eleven are not, and no instance is created.
    return newInstance(vipViewersRepositoryProvider.get(), streamsRepositoryProvider.get(), userUseCasesProvider.get(), balanceRepositoryProvider.get(), streamFansUseCasesProvider.get(), streamBlockedUseCaseProvider.get(), streamingGoalsUseCasesProvider.get(), giftOffersUseCasesProvider.get(), streamingGiftStatsUseCasesProvider.get(), streamActionsPanelUseCaseProvider.get(), resourcesLoaderUseCasesProvider.get(), configUseCasesProvider.get(), subscriptionsRepositoryProvider.get(), picassoProvider.get(), contextProvider.get(), loginServiceProvider.get());
  }

  /**
   * Can be used in place of the constructor and adds no checks or caching of its own.
   */
  public static VideoStreamUseCasesImpl_Factory create(
      Provider<VipViewersRepository> vipViewersRepositoryProvider,
      Provider<IVideoStreamRepository> streamsRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IStreamFansUseCases> streamFansUseCasesProvider,
      Provider<IStreamBlockedUseCase> streamBlockedUseCaseProvider,
      Provider<IStreamingGoalsUseCases> streamingGoalsUseCasesProvider,
      Provider<IStreamingGiftOffersUseCases> giftOffersUseCasesProvider,
      Provider<IStreamingGiftStatsUseCases> streamingGiftStatsUseCasesProvider,
      Provider<IStreamActionsPanelUseCase> streamActionsPanelUseCaseProvider,
      Provider<IResourceLoaderUseCases> resourcesLoaderUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<Picasso> picassoProvider, Provider<Context> contextProvider,
      Provider<ILoginService> loginServiceProvider) {
    // Every Provider type parameter here is distinct and generics are invariant, so reordering
    // these arguments fails to compile rather than miswiring a dependency.
    return new VideoStreamUseCasesImpl_Factory(vipViewersRepositoryProvider, streamsRepositoryProvider, userUseCasesProvider, balanceRepositoryProvider, streamFansUseCasesProvider, streamBlockedUseCaseProvider, streamingGoalsUseCasesProvider, giftOffersUseCasesProvider, streamingGiftStatsUseCasesProvider, streamActionsPanelUseCaseProvider, resourcesLoaderUseCasesProvider, configUseCasesProvider, subscriptionsRepositoryProvider, picassoProvider, contextProvider, loginServiceProvider);
  }

  /**
   * Takes already-resolved dependencies, so manual wiring or tests can build the use cases without
   * any Provider. It is the only place in this factory that calls the real constructor.
   */
  public static VideoStreamUseCasesImpl newInstance(VipViewersRepository vipViewersRepository,
      IVideoStreamRepository streamsRepository, IUserUseCases userUseCases,
      IBalanceRepository balanceRepository, IStreamFansUseCases streamFansUseCases,
      IStreamBlockedUseCase streamBlockedUseCase, IStreamingGoalsUseCases streamingGoalsUseCases,
      IStreamingGiftOffersUseCases giftOffersUseCases,
      IStreamingGiftStatsUseCases streamingGiftStatsUseCases,
      IStreamActionsPanelUseCase streamActionsPanelUseCase,
      IResourceLoaderUseCases resourcesLoaderUseCases, IConfigUseCases configUseCases,
      ISubscriptionsRepository subscriptionsRepository, Picasso picasso, Context context,
      ILoginService loginService) {
    // The arguments go to the constructor in its parameter order, with no null checks or copying
    // here.
    return new VideoStreamUseCasesImpl(vipViewersRepository, streamsRepository, userUseCases, balanceRepository, streamFansUseCases, streamBlockedUseCase, streamingGoalsUseCases, giftOffersUseCases, streamingGiftStatsUseCases, streamActionsPanelUseCase, resourcesLoaderUseCases, configUseCases, subscriptionsRepository, picasso, context, loginService);
  }
}
