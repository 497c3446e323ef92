/*
 * Supplies the boolean flag that tells the fans rating screen whether it is for the streamer. The
 * module reads it from the FansRatingFragment current at each get(), and get() returns it boxed as
 * a Boolean.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.rating.FansRatingFragment;

public final class FansRatingViewModelModule_ProvideIsForStreamerFactory implements Factory<Boolean> {
  private final FansRatingViewModelModule module;

  private final Provider<FansRatingFragment> fragmentProvider;

  public FansRatingViewModelModule_ProvideIsForStreamerFactory(FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    // Autoboxes the primitive result into the Boolean that the Factory contract requires.
    return provideIsForStreamer(module, fragmentProvider.get());
  }

  public static FansRatingViewModelModule_ProvideIsForStreamerFactory create(
      FansRatingViewModelModule module, Provider<FansRatingFragment> fragmentProvider) {
    return new FansRatingViewModelModule_ProvideIsForStreamerFactory(module, fragmentProvider);
  }

  /**
   * The module returns a primitive boolean, which cannot be null, so no null check is needed.
   */
  public static boolean provideIsForStreamer(FansRatingViewModelModule instance,
      FansRatingFragment fragment) {
    return instance.provideIsForStreamer(fragment);
  }
}
