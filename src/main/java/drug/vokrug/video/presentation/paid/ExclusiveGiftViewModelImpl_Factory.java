/*
 * Builds ExclusiveGiftViewModelImpl instances for Dagger from six dependencies: config, stream and
 * gift-offer use cases, date-time use cases, a gifts navigator and a stream id. The constructor
 * only stores the providers. Each get() resolves every provider once and passes the values to
 * newInstance, which calls the view model constructor in the same parameter order. create and
 * newInstance let callers build either the factory or a single view model without going through
 * get().
 */
package drug.vokrug.video.presentation.paid;

import dagger.internal.Factory;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases;
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import javax.inject.Provider;

public final class ExclusiveGiftViewModelImpl_Factory implements Factory<ExclusiveGiftViewModelImpl> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IStreamingGiftOffersUseCases> streamGiftOffersUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IVideoStreamGiftsNavigator> giftsNavigatorProvider;

  /**
   * The boxed Long from this provider is unboxed when passed to newInstance's long parameter, so a
   * null id would throw a NullPointerException there.
   */
  private final Provider<Long> streamIdProvider;

  public ExclusiveGiftViewModelImpl_Factory(Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IStreamingGiftOffersUseCases> streamGiftOffersUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IVideoStreamGiftsNavigator> giftsNavigatorProvider,
      Provider<Long> streamIdProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.streamGiftOffersUseCasesProvider = streamGiftOffersUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.giftsNavigatorProvider = giftsNavigatorProvider;
    this.streamIdProvider = streamIdProvider;
  }

  @Override
  public ExclusiveGiftViewModelImpl get() {
    // No instance is cached here: every call creates a new view model and re-queries all six
    // providers in constructor order.
    return newInstance(configUseCasesProvider.get(), streamUseCasesProvider.get(), streamGiftOffersUseCasesProvider.get(), dateTimeUseCasesProvider.get(), giftsNavigatorProvider.get(), streamIdProvider.get());
  }

  /**
   * Equivalent to the constructor; the static form lets callers obtain the factory without naming
   * the constructor.
   */
  public static ExclusiveGiftViewModelImpl_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IStreamingGiftOffersUseCases> streamGiftOffersUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IVideoStreamGiftsNavigator> giftsNavigatorProvider,
      Provider<Long> streamIdProvider) {
    return new ExclusiveGiftViewModelImpl_Factory(configUseCasesProvider, streamUseCasesProvider, streamGiftOffersUseCasesProvider, dateTimeUseCasesProvider, giftsNavigatorProvider, streamIdProvider);
  }

  /**
   * Builds a view model directly from already resolved dependencies, skipping the providers; the
   * argument order must stay identical to the ExclusiveGiftViewModelImpl constructor.
   */
  public static ExclusiveGiftViewModelImpl newInstance(IConfigUseCases configUseCases,
      IVideoStreamUseCases streamUseCases, IStreamingGiftOffersUseCases streamGiftOffersUseCases,
      IDateTimeUseCases dateTimeUseCases, IVideoStreamGiftsNavigator giftsNavigator,
      long streamId) {
    return new ExclusiveGiftViewModelImpl(configUseCases, streamUseCases, streamGiftOffersUseCases, dateTimeUseCases, giftsNavigator, streamId);
  }
}
