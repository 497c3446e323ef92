package drug.vokrug.auth.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.activity.auth.AuthFragmentData;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

/**
 * Builds the image-choosing navigator for the data fragment. Nothing is cached here, so each get()
 * fetches the fragment and prefs again and calls the module again.
 */
public final class ChooseImagesNavigatorDataFragmentModule_GetNavigatorFactory implements c_2<ChooseImagesNavigator> {
  private final ChooseImagesNavigatorDataFragmentModule module;

  private final a_2<AuthFragmentData> fragmentProvider;

  private final a_2<IPrefsUseCases> prefsUseCasesProvider;

  public ChooseImagesNavigatorDataFragmentModule_GetNavigatorFactory(
      ChooseImagesNavigatorDataFragmentModule module, a_2<AuthFragmentData> fragmentProvider,
      a_2<IPrefsUseCases> prefsUseCasesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
  }

  @Override
  public ChooseImagesNavigator get() {
    return getNavigator(module, fragmentProvider.get(), prefsUseCasesProvider.get());
  }

  public static ChooseImagesNavigatorDataFragmentModule_GetNavigatorFactory create(
      ChooseImagesNavigatorDataFragmentModule module,
      a_2<AuthFragmentData> fragmentProvider,
      a_2<IPrefsUseCases> prefsUseCasesProvider) {
    return new ChooseImagesNavigatorDataFragmentModule_GetNavigatorFactory(module, fragmentProvider, prefsUseCasesProvider);
  }

  /**
   * Shared by get() and direct callers, so the a.a_2.h step on the navigator happens on both
   * paths.
   */
  public static ChooseImagesNavigator getNavigator(ChooseImagesNavigatorDataFragmentModule instance,
      AuthFragmentData fragment, IPrefsUseCases prefsUseCases) {
    ChooseImagesNavigator navigator = instance.getNavigator(fragment, prefsUseCases);
    a.a_2.h(navigator);
    return navigator;
  }
}
