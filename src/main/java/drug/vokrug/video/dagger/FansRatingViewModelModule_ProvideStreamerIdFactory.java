/*
 * Supplies the streamer id for the fans rating screen as a boxed Long. The module reads it from
 * the FansRatingFragment the provider returns on each get().
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.rating.FansRatingFragment;

public final class FansRatingViewModelModule_ProvideStreamerIdFactory implements Factory<Long> {
  private final FansRatingViewModelModule module;

  private final Provider<FansRatingFragment> fragmentProvider;

  public FansRatingViewModelModule_ProvideStreamerIdFactory(FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // Autoboxes the long from provideStreamerId into the Long required by the Factory contract.
    return provideStreamerId(module, fragmentProvider.get());
  }

  public static FansRatingViewModelModule_ProvideStreamerIdFactory create(
      FansRatingViewModelModule module, Provider<FansRatingFragment> fragmentProvider) {
    return new FansRatingViewModelModule_ProvideStreamerIdFactory(module, fragmentProvider);
  }

  /**
   * A primitive long cannot be null, so unlike the object-returning providers this path skips the
   * null check.
   */
  public static long provideStreamerId(FansRatingViewModelModule instance,
      FansRatingFragment fragment) {
    return instance.provideStreamerId(fragment);
  }
}
