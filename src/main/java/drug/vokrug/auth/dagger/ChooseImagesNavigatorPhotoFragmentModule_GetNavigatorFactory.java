package drug.vokrug.auth.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.activity.auth.AuthFragmentPhoto;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

/**
 * Same shape as the data-fragment factory, but bound to the photo fragment. Each get() fetches
 * both arguments anew and asks the module for a navigator.
 */
public final class ChooseImagesNavigatorPhotoFragmentModule_GetNavigatorFactory implements c_2<ChooseImagesNavigator> {
  private final ChooseImagesNavigatorPhotoFragmentModule module;

  private final a_2<AuthFragmentPhoto> fragmentProvider;

  private final a_2<IPrefsUseCases> prefsUseCasesProvider;

  public ChooseImagesNavigatorPhotoFragmentModule_GetNavigatorFactory(
      ChooseImagesNavigatorPhotoFragmentModule module,
      a_2<AuthFragmentPhoto> fragmentProvider, a_2<IPrefsUseCases> prefsUseCasesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
  }

  @Override
  public ChooseImagesNavigator get() {
    return getNavigator(module, fragmentProvider.get(), prefsUseCasesProvider.get());
  }

  public static ChooseImagesNavigatorPhotoFragmentModule_GetNavigatorFactory create(
      ChooseImagesNavigatorPhotoFragmentModule module,
      a_2<AuthFragmentPhoto> fragmentProvider,
      a_2<IPrefsUseCases> prefsUseCasesProvider) {
    return new ChooseImagesNavigatorPhotoFragmentModule_GetNavigatorFactory(module, fragmentProvider, prefsUseCasesProvider);
  }

  /**
   * Both get() and direct callers come through here, so the a.a_2.h step is always applied to the
   * returned navigator.
   */
  public static ChooseImagesNavigator getNavigator(
      ChooseImagesNavigatorPhotoFragmentModule instance, AuthFragmentPhoto fragment,
      IPrefsUseCases prefsUseCases) {
    ChooseImagesNavigator navigator = instance.getNavigator(fragment, prefsUseCases);
    a.a_2.h(navigator);
    return navigator;
  }
}
