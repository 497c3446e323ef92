/*
 * Reads the for-streamer flag for the best-fans screen by asking the module to derive it from the
 * fragment provider's instance. The primitive result is boxed for get().
 */
package drug.vokrug.video.presentation.rating;

import drug.vokrug.video.presentation.rating.bestfans.BestFansRatingFragment;

public final class BestFansViewModelModule_ProvideIsForStreamerFactory implements dagger.internal.Factory {
  private final BestFansViewModelModule module;

  private final javax.inject.Provider fragmentProvider;

  public BestFansViewModelModule_ProvideIsForStreamerFactory(BestFansViewModelModule module,
      javax.inject.Provider fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    // Fetches the fragment on every call, so the flag reflects whatever the module reads from that
    // fragment at that moment.
    return provideIsForStreamer(module, (BestFansRatingFragment) fragmentProvider.get());
  }

  public static BestFansViewModelModule_ProvideIsForStreamerFactory create(
      BestFansViewModelModule module, javax.inject.Provider fragmentProvider) {
    return new BestFansViewModelModule_ProvideIsForStreamerFactory(module, fragmentProvider);
  }

  /**
   * Returns a primitive, so there is no null to check, unlike the object-returning bindings.
   */
  public static boolean provideIsForStreamer(BestFansViewModelModule instance,
      BestFansRatingFragment fragment) {
    return instance.provideIsForStreamer(fragment);
  }
}
