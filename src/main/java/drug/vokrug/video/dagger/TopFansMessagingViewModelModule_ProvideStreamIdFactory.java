/*
 * Supplies a stream id as a Long, read by TopFansMessagingViewModelModule from the
 * TopFansMessagingBsFragment that fragmentProvider returns. The static provideStreamId returns a
 * primitive long, and get() boxes it into Long.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.streaming.poststreaming.TopFansMessagingBsFragment;

public final class TopFansMessagingViewModelModule_ProvideStreamIdFactory implements Factory {
  private final TopFansMessagingViewModelModule module;

  private final Provider fragmentProvider;

  public TopFansMessagingViewModelModule_ProvideStreamIdFactory(
      TopFansMessagingViewModelModule module,
      Provider fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return provideStreamId(module, (TopFansMessagingBsFragment) fragmentProvider.get());
  }

  public static TopFansMessagingViewModelModule_ProvideStreamIdFactory create(
      TopFansMessagingViewModelModule module,
      Provider fragmentProvider) {
    return new TopFansMessagingViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  public static long provideStreamId(
      TopFansMessagingViewModelModule instance, TopFansMessagingBsFragment fragment) {
    // No null check is needed here because a primitive long cannot be null; failures can only come
    // from the module call or the fragment cast.
    return instance.provideStreamId(fragment);
  }
}
