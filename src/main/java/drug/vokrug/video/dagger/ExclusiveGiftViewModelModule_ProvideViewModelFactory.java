/*
 * Supplies the IExclusiveGiftViewModel for ExclusiveGiftFragment. Each get() resolves the fragment
 * and a DaggerViewModelFactory for ExclusiveGiftViewModelImpl. It passes both to the module's
 * provideViewModel and rejects a null result before returning it. The concrete implementation
 * stays behind the interface type.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.paid.ExclusiveGiftFragment;
import drug.vokrug.video.presentation.paid.ExclusiveGiftViewModelImpl;
import drug.vokrug.video.presentation.paid.IExclusiveGiftViewModel;

public final class ExclusiveGiftViewModelModule_ProvideViewModelFactory implements Factory<IExclusiveGiftViewModel> {
  private final ExclusiveGiftViewModelModule module;

  private final Provider<ExclusiveGiftFragment> fragmentProvider;

  /**
   * Provides the factory that builds the concrete ExclusiveGiftViewModelImpl; the module decides
   * how it is used together with the fragment.
   */
  private final Provider<DaggerViewModelFactory<ExclusiveGiftViewModelImpl>> factoryProvider;

  public ExclusiveGiftViewModelModule_ProvideViewModelFactory(
      ExclusiveGiftViewModelModule module,
      Provider<ExclusiveGiftFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<ExclusiveGiftViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IExclusiveGiftViewModel get() {
    // Both providers are read at call time, not in the constructor, so a later get() may see a
    // different fragment or factory instance.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static ExclusiveGiftViewModelModule_ProvideViewModelFactory create(
      ExclusiveGiftViewModelModule module,
      Provider<ExclusiveGiftFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<ExclusiveGiftViewModelImpl>> factoryProvider) {
    return new ExclusiveGiftViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IExclusiveGiftViewModel provideViewModel(ExclusiveGiftViewModelModule instance,
      ExclusiveGiftFragment fragment, DaggerViewModelFactory<ExclusiveGiftViewModelImpl> factory) {
    IExclusiveGiftViewModel viewModel = instance.provideViewModel(fragment, factory);
    // Throws if the module returned null, so injection fails early instead of leaving a null view
    // model for the fragment's code to trip over.
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
