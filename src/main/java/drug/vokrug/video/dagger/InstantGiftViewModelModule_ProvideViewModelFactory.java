/*
 * Supplies the IInstantGiftViewModel for InstantGiftFragment. Each get() resolves the fragment and
 * a DaggerViewModelFactory for InstantGiftViewModelImpl and passes both to the module's
 * provideViewModel. The result is null-checked before it is returned, and only the interface type
 * leaves this class.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.paid.IInstantGiftViewModel;
import drug.vokrug.video.presentation.paid.InstantGiftFragment;
import drug.vokrug.video.presentation.paid.InstantGiftViewModelImpl;

public final class InstantGiftViewModelModule_ProvideViewModelFactory implements Factory<IInstantGiftViewModel> {
  private final InstantGiftViewModelModule module;

  private final Provider<InstantGiftFragment> fragmentProvider;

  /**
   * Provides the factory for the concrete InstantGiftViewModelImpl that the module uses together
   * with the fragment.
   */
  private final Provider<DaggerViewModelFactory<InstantGiftViewModelImpl>> factoryProvider;

  public InstantGiftViewModelModule_ProvideViewModelFactory(InstantGiftViewModelModule module,
      Provider<InstantGiftFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<InstantGiftViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IInstantGiftViewModel get() {
    // Both providers are read at call time rather than in the constructor, so each call uses their
    // current instances.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static InstantGiftViewModelModule_ProvideViewModelFactory create(
      InstantGiftViewModelModule module, Provider<InstantGiftFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<InstantGiftViewModelImpl>> factoryProvider) {
    return new InstantGiftViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IInstantGiftViewModel provideViewModel(InstantGiftViewModelModule instance,
      InstantGiftFragment fragment, DaggerViewModelFactory<InstantGiftViewModelImpl> factory) {
    IInstantGiftViewModel viewModel = instance.provideViewModel(fragment, factory);
    // Turns a null module result into an immediate exception, so InstantGiftFragment never
    // receives a null view model.
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
