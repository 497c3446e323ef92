/*
 * Builds StreamAnimationsQueueViewModel from six providers: stream id, isForStreamer flag, stream,
 * user and config use cases, and the VIP benefits use case. The constructor and create only store
 * the providers. Each get resolves all six and passes them to newInstance, which calls the view
 * model's constructor directly.
 */
package drug.vokrug.video.presentation.vip.animations.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;

public final class StreamAnimationsQueueViewModel_Factory implements Factory {
  private final Provider streamIdProvider;

  private final Provider isForStreamerProvider;

  private final Provider streamUseCasesProvider;

  private final Provider userUseCasesProvider;

  private final Provider configUseCasesProvider;

  private final Provider vipBenefitsUseCaseProvider;

  public StreamAnimationsQueueViewModel_Factory(Provider streamIdProvider, Provider isForStreamerProvider, Provider streamUseCasesProvider, Provider userUseCasesProvider, Provider configUseCasesProvider, Provider vipBenefitsUseCaseProvider) {
    this.streamIdProvider = streamIdProvider;
    this.isForStreamerProvider = isForStreamerProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
  }

  @Override
  public StreamAnimationsQueueViewModel get() {
    // Each call asks every provider once, in constructor-parameter order, and builds a new view
    // model; nothing is cached here. A null from the stream id or isForStreamer provider would
    // throw a NullPointerException when unboxed to long or boolean.
    return newInstance((Long) streamIdProvider.get(), (Boolean) isForStreamerProvider.get(), (IVideoStreamUseCases) streamUseCasesProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IConfigUseCases) configUseCasesProvider.get(), (IVipBenefitsUseCase) vipBenefitsUseCaseProvider.get());
  }

  public static StreamAnimationsQueueViewModel_Factory create(Provider streamIdProvider, Provider isForStreamerProvider, Provider streamUseCasesProvider, Provider userUseCasesProvider, Provider configUseCasesProvider, Provider vipBenefitsUseCaseProvider) {
    return new StreamAnimationsQueueViewModel_Factory(streamIdProvider, isForStreamerProvider, streamUseCasesProvider, userUseCasesProvider, configUseCasesProvider, vipBenefitsUseCaseProvider);
  }

  /**
   * Takes values that are already resolved instead of providers, so a view model can be built
   * without going through the providers.
   */
  public static StreamAnimationsQueueViewModel newInstance(long streamId, boolean isForStreamer, IVideoStreamUseCases streamUseCases, IUserUseCases userUseCases, IConfigUseCases configUseCases, IVipBenefitsUseCase vipBenefitsUseCase) {
    return new StreamAnimationsQueueViewModel(streamId, isForStreamer, streamUseCases, userUseCases, configUseCases, vipBenefitsUseCase);
  }
}
