/*
 * Dagger factory that supplies a Long stream id taken from a VideoStreamRatingFragment through
 * PaidRatingFragmentViewModelModule.provideStreamId. Each get() resolves the fragment provider and
 * asks the module again.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaidRatingFragmentViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
  private final PaidRatingFragmentViewModelModule module;

  private final Provider<VideoStreamRatingFragment> fragmentProvider;

  public PaidRatingFragmentViewModelModule_ProvideStreamIdFactory(
      PaidRatingFragmentViewModelModule module,
      Provider<VideoStreamRatingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Long provideInstance(PaidRatingFragmentViewModelModule module,
      Provider<VideoStreamRatingFragment> fragmentProvider) {
    // The primitive long from proxyProvideStreamId is autoboxed to Long here.
    return proxyProvideStreamId(module, fragmentProvider.get());
  }

  public static PaidRatingFragmentViewModelModule_ProvideStreamIdFactory create(
      PaidRatingFragmentViewModelModule module,
      Provider<VideoStreamRatingFragment> fragmentProvider) {
    return new PaidRatingFragmentViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  /**
   * No Preconditions check is made, since the value is a primitive long and cannot be null.
   */
  public static long proxyProvideStreamId(PaidRatingFragmentViewModelModule instance,
      VideoStreamRatingFragment fragment) {
    return instance.provideStreamId(fragment);
  }
}
