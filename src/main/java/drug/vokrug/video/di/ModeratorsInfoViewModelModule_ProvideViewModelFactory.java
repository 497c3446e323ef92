/*
 * Builds the IModeratorsInfoBsViewModel binding. get() reads the ModeratorsInfoBottomSheet and a
 * DaggerViewModelFactory from two providers, casts them, and hands both to the module's
 * provideViewModel. Both providers are read again on every get() call.
 */
package drug.vokrug.video.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.IModeratorsInfoBsViewModel;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBottomSheet;
import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBsViewModelImpl;

public final class ModeratorsInfoViewModelModule_ProvideViewModelFactory implements Factory {
  private final ModeratorsInfoViewModelModule module;

  private final Provider fragmentProvider;

  private final Provider factoryProvider;

  public ModeratorsInfoViewModelModule_ProvideViewModelFactory(ModeratorsInfoViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IModeratorsInfoBsViewModel get() {
    // The raw providers are cast here, so a provider bound to another type throws
    // ClassCastException at this point rather than when the factory is built.
    return provideViewModel(module, (ModeratorsInfoBottomSheet) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static ModeratorsInfoViewModelModule_ProvideViewModelFactory create(
      ModeratorsInfoViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    return new ModeratorsInfoViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IModeratorsInfoBsViewModel provideViewModel(ModeratorsInfoViewModelModule instance,
      ModeratorsInfoBottomSheet fragment,
      DaggerViewModelFactory<ModeratorsInfoBsViewModelImpl> factory) {
    IModeratorsInfoBsViewModel result = instance.provideViewModel(fragment, factory);
    // A null view model from the module is rejected with an error, so injected fields never
    // receive null.
    dagger.internal.Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
