/*
 * Supplies the stream id for the instant gift screen as a boxed Long. On each get() the module
 * reads it from the InstantGiftFragment that the provider currently returns.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.paid.InstantGiftFragment;

public final class InstantGiftViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
  private final InstantGiftViewModelModule module;

  private final Provider<InstantGiftFragment> fragmentProvider;

  public InstantGiftViewModelModule_ProvideStreamIdFactory(InstantGiftViewModelModule module,
      Provider<InstantGiftFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // The primitive long from provideStreamId is autoboxed here to satisfy the Factory contract.
    return provideStreamId(module, fragmentProvider.get());
  }

  public static InstantGiftViewModelModule_ProvideStreamIdFactory create(
      InstantGiftViewModelModule module, Provider<InstantGiftFragment> fragmentProvider) {
    return new InstantGiftViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  /**
   * The module returns a primitive long, which cannot be null, so this path has no null check.
   */
  public static long provideStreamId(InstantGiftViewModelModule instance,
      InstantGiftFragment fragment) {
    return instance.provideStreamId(fragment);
  }
}
