/*
 * Supplies the stream id as a Long by passing the current fragment to the module's
 * provideStreamId.
 */
package drug.vokrug.video.presentation.paid;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PaidsFragmentViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
  private final PaidsFragmentViewModelModule module;

  private final Provider<VideoStreamPaidFragment> fragmentProvider;

  public PaidsFragmentViewModelModule_ProvideStreamIdFactory(PaidsFragmentViewModelModule module,
      Provider<VideoStreamPaidFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static PaidsFragmentViewModelModule_ProvideStreamIdFactory create(
      PaidsFragmentViewModelModule module, Provider<VideoStreamPaidFragment> fragmentProvider) {
    return new PaidsFragmentViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
  }

  /**
   * The module returns a primitive long, and get boxes it into Long, so this factory never yields
   * null. Nothing is cached, so each get asks the module again with whatever fragment the provider
   * returns.
   */
  public static long provideStreamId(PaidsFragmentViewModelModule instance,
      VideoStreamPaidFragment fragment) {
    return instance.provideStreamId(fragment);
  }

  @Override
  public Long get() {
    return provideStreamId(module, fragmentProvider.get());
  }
}
