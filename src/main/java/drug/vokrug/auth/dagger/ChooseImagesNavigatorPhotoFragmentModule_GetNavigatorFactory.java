/*
 * Supplies a ChooseImagesNavigator for the AuthFragmentPhoto screen, following the same path as
 * the data-fragment variant but with a different module and fragment type. get() resolves the
 * photo fragment and IPrefsUseCases, then the static getNavigator asks the module to build the
 * navigator and checks it for null. No provider is resolved before get().
 */
package drug.vokrug.auth.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.activity.auth.AuthFragmentPhoto;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

public final class ChooseImagesNavigatorPhotoFragmentModule_GetNavigatorFactory implements Factory<ChooseImagesNavigator> {
  /**
   * The module whose getNavigator(AuthFragmentPhoto, IPrefsUseCases) creates the navigator; kept
   * so every get() can delegate to it.
   */
  private final ChooseImagesNavigatorPhotoFragmentModule module;

  private final Provider<AuthFragmentPhoto> fragmentProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  public ChooseImagesNavigatorPhotoFragmentModule_GetNavigatorFactory(
      ChooseImagesNavigatorPhotoFragmentModule module,
      Provider<AuthFragmentPhoto> fragmentProvider, Provider<IPrefsUseCases> prefsUseCasesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
  }

  @Override
  public ChooseImagesNavigator get() {
    // Fragment and prefs providers are asked in argument order on every request. If either
    // provider throws, the module is not called.
    return getNavigator(module, fragmentProvider.get(), prefsUseCasesProvider.get());
  }

  public static ChooseImagesNavigatorPhotoFragmentModule_GetNavigatorFactory create(
      ChooseImagesNavigatorPhotoFragmentModule module,
      Provider<AuthFragmentPhoto> fragmentProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    return new ChooseImagesNavigatorPhotoFragmentModule_GetNavigatorFactory(module, fragmentProvider, prefsUseCasesProvider);
  }

  /**
   * Both get() and direct callers come through here, so the dagger.internal.Preconditions.h step is always applied to the
   * returned navigator.
   */
  public static ChooseImagesNavigator getNavigator(
      ChooseImagesNavigatorPhotoFragmentModule instance, AuthFragmentPhoto fragment,
      IPrefsUseCases prefsUseCases) {
    ChooseImagesNavigator navigator = instance.getNavigator(fragment, prefsUseCases);
    // Throws a NullPointerException when the module's getNavigator yields null, so no null
    // navigator is returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
