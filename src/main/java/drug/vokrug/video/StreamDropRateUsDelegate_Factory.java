/*
 * Builds StreamDropRateUsDelegate from providers of the stream use cases and a rate-us repository.
 * Each get() reads both providers and returns a new delegate; newInstance does the same from ready
 * values.
 */
package drug.vokrug.video;

import com.lannetia.rateus.domain.IRateUsRepository;

import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class StreamDropRateUsDelegate_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider streamUseCasesProvider;

  private final javax.inject.Provider rateUsRepositoryProvider;

  public StreamDropRateUsDelegate_Factory(javax.inject.Provider streamUseCasesProvider,
      javax.inject.Provider rateUsRepositoryProvider) {
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.rateUsRepositoryProvider = rateUsRepositoryProvider;
  }

  public static StreamDropRateUsDelegate_Factory create(
      javax.inject.Provider streamUseCasesProvider,
      javax.inject.Provider rateUsRepositoryProvider) {
    return new StreamDropRateUsDelegate_Factory(streamUseCasesProvider, rateUsRepositoryProvider);
  }

  public static StreamDropRateUsDelegate newInstance(IVideoStreamUseCases streamUseCases,
      IRateUsRepository rateUsRepository) {
    return new StreamDropRateUsDelegate(streamUseCases, rateUsRepository);
  }

  @Override
  public StreamDropRateUsDelegate get() {
    // Casts each provider result, so a provider of another type throws ClassCastException here
    // rather than in the constructor.
    return newInstance((IVideoStreamUseCases) streamUseCasesProvider.get(), (IRateUsRepository) rateUsRepositoryProvider.get());
  }
}
