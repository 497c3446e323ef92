package drug.vokrug.activity.profile.di;

import ad.c_2;

import dn.a_2;

import drug.vokrug.activity.profile.MyProfileDataFragment;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

/**
 * Supplies the ChooseImagesNavigator for MyProfileDataFragment by delegating to the module. The
 * fragment and prefs are fetched from their providers on every get() call.
 */
public final class MyProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory implements c_2 {
  private final MyProfileDataFragmentModule.ChooseImagesNavigatorModule module;

  private final a_2 fragmentProvider;

  private final a_2 prefsUseCasesProvider;

  public MyProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory(
      MyProfileDataFragmentModule.ChooseImagesNavigatorModule module, a_2 fragmentProvider,
      a_2 prefsUseCasesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
  }

  @Override
  public ChooseImagesNavigator get() {
    // The casts require the providers to yield a MyProfileDataFragment and an IPrefsUseCases; any
    // other type throws ClassCastException here.
    return getNavigator(module, (MyProfileDataFragment) fragmentProvider.get(),
        (IPrefsUseCases) prefsUseCasesProvider.get());
  }

  public static MyProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory create(
      MyProfileDataFragmentModule.ChooseImagesNavigatorModule module, a_2 fragmentProvider,
      a_2 prefsUseCasesProvider) {
    return new MyProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory(module, fragmentProvider, prefsUseCasesProvider);
  }

  public static ChooseImagesNavigator getNavigator(MyProfileDataFragmentModule.ChooseImagesNavigatorModule instance,
      MyProfileDataFragment fragment, IPrefsUseCases prefsUseCases) {
    ChooseImagesNavigator navigator = instance.getNavigator(fragment, prefsUseCases);
    // get() and direct callers both pass the navigator through a.a_2.h before it is returned.
    a.a_2.h(navigator);
    return navigator;
  }
}
