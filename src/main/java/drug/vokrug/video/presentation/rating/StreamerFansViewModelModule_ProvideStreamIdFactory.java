package drug.vokrug.video.presentation.rating;

import drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheet;

/**
 * Supplies a stream id from a StreamerFansListBottomSheet, not from a BestFansRatingFragment. The
 * fragment provider must yield that type, or the cast throws ClassCastException.
 */
public final class StreamerFansViewModelModule_ProvideStreamIdFactory implements ad.c_2 {
  private final StreamerFansViewModelModule module;

  private final dn.a_2 fragmentProvider;

  public StreamerFansViewModelModule_ProvideStreamIdFactory(StreamerFansViewModelModule module,
      dn.a_2 fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return provideStreamId(module, (StreamerFansListBottomSheet) fragmentProvider.get());
  }

  public static StreamerFansViewModelModule_ProvideStreamIdFactory create(
      StreamerFansViewModelModule module, dn.a_2 fragmentProvider) {
    return new StreamerFansViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  public static long provideStreamId(StreamerFansViewModelModule instance,
      StreamerFansListBottomSheet fragment) {
    return instance.provideStreamId(fragment);
  }
}
