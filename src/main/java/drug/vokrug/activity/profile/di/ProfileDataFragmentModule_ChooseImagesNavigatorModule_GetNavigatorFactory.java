package drug.vokrug.activity.profile.di;

import ad.c_2;

import dn.a_2;

import drug.vokrug.activity.profile.ProfileDataFragment;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

/**
 * Supplies the ChooseImagesNavigator for ProfileDataFragment through the module. Both dependencies
 * are fetched again from their providers on every get() call.
 */
public final class ProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory implements c_2 {
  private final ProfileDataFragmentModule.ChooseImagesNavigatorModule module;

  private final a_2 fragmentProvider;

  private final a_2 prefsUseCasesProvider;

  public ProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory(
      ProfileDataFragmentModule.ChooseImagesNavigatorModule module, a_2 fragmentProvider,
      a_2 prefsUseCasesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
  }

  @Override
  public ChooseImagesNavigator get() {
    // The casts require a ProfileDataFragment and an IPrefsUseCases from the providers; any other
    // type throws ClassCastException.
    return getNavigator(module, (ProfileDataFragment) fragmentProvider.get(),
        (IPrefsUseCases) prefsUseCasesProvider.get());
  }

  public static ProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory create(
      ProfileDataFragmentModule.ChooseImagesNavigatorModule module, a_2 fragmentProvider,
      a_2 prefsUseCasesProvider) {
    return new ProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory(module, fragmentProvider, prefsUseCasesProvider);
  }

  public static ChooseImagesNavigator getNavigator(ProfileDataFragmentModule.ChooseImagesNavigatorModule instance,
      ProfileDataFragment fragment, IPrefsUseCases prefsUseCases) {
    ChooseImagesNavigator navigator = instance.getNavigator(fragment, prefsUseCases);
    // The navigator passes through a.a_2.h on every path before it is returned.
    a.a_2.h(navigator);
    return navigator;
  }
}
