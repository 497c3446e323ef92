/*
 * Reads the stream id for the streamer fans list bottom sheet by passing the provided bottom sheet
 * to the module. The primitive result is boxed into a Long for get().
 */
package drug.vokrug.video.presentation.rating;

import drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheet;

public final class StreamerFansViewModelModule_ProvideStreamIdFactory implements dagger.internal.Factory {
  private final StreamerFansViewModelModule module;

  private final javax.inject.Provider fragmentProvider;

  public StreamerFansViewModelModule_ProvideStreamIdFactory(StreamerFansViewModelModule module,
      javax.inject.Provider fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // The fragment provider's value is cast to StreamerFansListBottomSheet, so binding any other
    // fragment type throws a ClassCastException.
    return provideStreamId(module, (StreamerFansListBottomSheet) fragmentProvider.get());
  }

  public static StreamerFansViewModelModule_ProvideStreamIdFactory create(
      StreamerFansViewModelModule module, javax.inject.Provider fragmentProvider) {
    return new StreamerFansViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  /**
   * Returns a primitive, so there is no null to check. The module reads the id from the given
   * bottom sheet.
   */
  public static long provideStreamId(StreamerFansViewModelModule instance,
      StreamerFansListBottomSheet fragment) {
    return instance.provideStreamId(fragment);
  }
}
