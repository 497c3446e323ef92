package drug.vokrug.video.di;

import ad.c_2;

import dn.a_2;

import drug.vokrug.video.presentation.bottomsheets.blocked.StreamBlockedInfoBottomSheet;
import drug.vokrug.videostreams.StreamBlockedEventData;

/**
 * Each get() asks fragmentProvider again and re-derives the event data; no value is kept between
 * calls.
 */
public final class StreamBlockedViewModelModule_ProvideArgsFactory implements c_2 {
  private final StreamBlockedViewModelModule module;

  private final a_2 fragmentProvider;

  public StreamBlockedViewModelModule_ProvideArgsFactory(StreamBlockedViewModelModule module,
      a_2 fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StreamBlockedEventData get() {
    // Throws ClassCastException if the provider returns anything but a
    // StreamBlockedInfoBottomSheet.
    return provideArgs(module, (StreamBlockedInfoBottomSheet) fragmentProvider.get());
  }

  public static StreamBlockedViewModelModule_ProvideArgsFactory create(
      StreamBlockedViewModelModule module,
      a_2 fragmentProvider) {
    return new StreamBlockedViewModelModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static StreamBlockedEventData provideArgs(StreamBlockedViewModelModule instance,
      StreamBlockedInfoBottomSheet fragment) {
    StreamBlockedEventData result = instance.provideArgs(fragment);
    a.a_2.h(result);
    return result;
  }
}
