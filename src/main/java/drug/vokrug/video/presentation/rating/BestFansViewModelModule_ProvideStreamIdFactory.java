/*
 * Reads the stream id for the best-fans screen by passing the provided fragment to the module's
 * provideStreamId. The primitive long is boxed into a Long for get().
 */
package drug.vokrug.video.presentation.rating;

import drug.vokrug.video.presentation.rating.bestfans.BestFansRatingFragment;

public final class BestFansViewModelModule_ProvideStreamIdFactory implements dagger.internal.Factory {
  private final BestFansViewModelModule module;

  private final javax.inject.Provider fragmentProvider;

  public BestFansViewModelModule_ProvideStreamIdFactory(BestFansViewModelModule module,
      javax.inject.Provider fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // The fragment provider is resolved on each call, and nothing is cached.
    return provideStreamId(module, (BestFansRatingFragment) fragmentProvider.get());
  }

  public static BestFansViewModelModule_ProvideStreamIdFactory create(
      BestFansViewModelModule module, javax.inject.Provider fragmentProvider) {
    return new BestFansViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  /**
   * A primitive long cannot be null, so no null check follows the module call.
   */
  public static long provideStreamId(BestFansViewModelModule instance,
      BestFansRatingFragment fragment) {
    return instance.provideStreamId(fragment);
  }
}
