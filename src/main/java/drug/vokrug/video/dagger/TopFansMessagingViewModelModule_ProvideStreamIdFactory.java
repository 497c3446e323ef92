package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.video.presentation.streaming.poststreaming.TopFansMessagingBsFragment;

public final class TopFansMessagingViewModelModule_ProvideStreamIdFactory implements c_2 {
  private final TopFansMessagingViewModelModule module;

  private final a_2 fragmentProvider;

  public TopFansMessagingViewModelModule_ProvideStreamIdFactory(
      TopFansMessagingViewModelModule module,
      a_2 fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // The fragment is fetched on every call, so the id reflects whichever fragment the provider
    // yields at that moment.
    return provideStreamId(module, (TopFansMessagingBsFragment) fragmentProvider.get());
  }

  public static TopFansMessagingViewModelModule_ProvideStreamIdFactory create(
      TopFansMessagingViewModelModule module,
      a_2 fragmentProvider) {
    return new TopFansMessagingViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  /**
   * Returns a primitive long, so get() autoboxes it and never returns null.
   */
  public static long provideStreamId(
      TopFansMessagingViewModelModule instance, TopFansMessagingBsFragment fragment) {
    return instance.provideStreamId(fragment);
  }
}
