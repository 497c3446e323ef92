/*
 * Supplies the stream id for the exclusive gift screen as a boxed Long. On each get() the module
 * reads it from the ExclusiveGiftFragment that the provider currently returns.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.presentation.paid.ExclusiveGiftFragment;

public final class ExclusiveGiftViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
  private final ExclusiveGiftViewModelModule module;

  private final Provider<ExclusiveGiftFragment> fragmentProvider;

  public ExclusiveGiftViewModelModule_ProvideStreamIdFactory(ExclusiveGiftViewModelModule module,
      Provider<ExclusiveGiftFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // get() must return a Long for the Factory contract, so the primitive from provideStreamId is
    // autoboxed here.
    return provideStreamId(module, fragmentProvider.get());
  }

  public static ExclusiveGiftViewModelModule_ProvideStreamIdFactory create(
      ExclusiveGiftViewModelModule module,
      Provider<ExclusiveGiftFragment> fragmentProvider) {
    return new ExclusiveGiftViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  /**
   * The module returns a primitive long, which cannot be null, so unlike the object-returning
   * providers there is no null check.
   */
  public static long provideStreamId(ExclusiveGiftViewModelModule instance,
      ExclusiveGiftFragment fragment) {
    return instance.provideStreamId(fragment);
  }
}
