package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.paid.ExclusiveGiftFragment;
import drug.vokrug.video.presentation.paid.ExclusiveGiftViewModelImpl;
import drug.vokrug.video.presentation.paid.IExclusiveGiftViewModel;

/**
 * Supplies the exclusive gift view model behind its interface. The factory handed to the module is
 * typed to ExclusiveGiftViewModelImpl.
 */
public final class ExclusiveGiftViewModelModule_ProvideViewModelFactory implements c_2<IExclusiveGiftViewModel> {
  private final ExclusiveGiftViewModelModule module;

  private final a_2<ExclusiveGiftFragment> fragmentProvider;

  private final a_2<DaggerViewModelFactory<ExclusiveGiftViewModelImpl>> factoryProvider;

  public ExclusiveGiftViewModelModule_ProvideViewModelFactory(
      ExclusiveGiftViewModelModule module,
      a_2<ExclusiveGiftFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<ExclusiveGiftViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Reads the fragment and then the factory on each call. Nothing is kept here, so repeated calls
   * go back to the module.
   */
  @Override
  public IExclusiveGiftViewModel get() {
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static ExclusiveGiftViewModelModule_ProvideViewModelFactory create(
      ExclusiveGiftViewModelModule module,
      a_2<ExclusiveGiftFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<ExclusiveGiftViewModelImpl>> factoryProvider) {
    return new ExclusiveGiftViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Runs the same path without providers, for callers that already hold the module, fragment and
   * factory.
   */
  public static IExclusiveGiftViewModel provideViewModel(ExclusiveGiftViewModelModule instance,
      ExclusiveGiftFragment fragment, DaggerViewModelFactory<ExclusiveGiftViewModelImpl> factory) {
    IExclusiveGiftViewModel viewModel = instance.provideViewModel(fragment, factory);
    a.a_2.h(viewModel);
    return viewModel;
  }
}
