package drug.vokrug.video.di;

import ad.c_2;

import dn.a_2;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.IModeratorsInfoBsViewModel;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBottomSheet;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBsViewModelImpl;

/**
 * Nothing is cached here: each get() reads both providers afresh, so whether callers share a view
 * model depends on those providers and the module.
 */
public final class ModeratorsInfoViewModelModule_ProvideViewModelFactory implements c_2 {
  private final ModeratorsInfoViewModelModule module;

  private final a_2 fragmentProvider;

  private final a_2 factoryProvider;

  public ModeratorsInfoViewModelModule_ProvideViewModelFactory(ModeratorsInfoViewModelModule module,
      a_2 fragmentProvider,
      a_2 factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IModeratorsInfoBsViewModel get() {
    // The raw DaggerViewModelFactory cast is unchecked, so a factory built for another view-model
    // type is not rejected here. A wrong fragment type fails at once with ClassCastException.
    return provideViewModel(module, (ModeratorsInfoBottomSheet) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static ModeratorsInfoViewModelModule_ProvideViewModelFactory create(
      ModeratorsInfoViewModelModule module,
      a_2 fragmentProvider,
      a_2 factoryProvider) {
    return new ModeratorsInfoViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IModeratorsInfoBsViewModel provideViewModel(ModeratorsInfoViewModelModule instance,
      ModeratorsInfoBottomSheet fragment,
      DaggerViewModelFactory<ModeratorsInfoBsViewModelImpl> factory) {
    IModeratorsInfoBsViewModel result = instance.provideViewModel(fragment, factory);
    a.a_2.h(result);
    return result;
  }
}
