/*
 * Dagger factory that supplies a Long id derived from the FansRatingFragment through
 * FansListViewModelModule.provideStreamerId. get() resolves the fragment provider on every call,
 * and the module reads the id from that fragment.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FansListViewModelModule_ProvideStreamerIdFactory implements Factory<Long> {
  private final FansListViewModelModule module;

  private final Provider<FansRatingFragment> fragmentProvider;

  public FansListViewModelModule_ProvideStreamerIdFactory(FansListViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Long provideInstance(FansListViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider) {
    // proxyProvideStreamerId returns a primitive long, which is autoboxed into the Long this
    // method returns.
    return proxyProvideStreamerId(module, fragmentProvider.get());
  }

  public static FansListViewModelModule_ProvideStreamerIdFactory create(
      FansListViewModelModule module, Provider<FansRatingFragment> fragmentProvider) {
    return new FansListViewModelModule_ProvideStreamerIdFactory(module, fragmentProvider);
  }

  /**
   * There is no null check here, unlike the object-typed factories, because a primitive long can
   * never be null.
   */
  public static long proxyProvideStreamerId(FansListViewModelModule instance,
      FansRatingFragment fragment) {
    return instance.provideStreamerId(fragment);
  }
}
