/*
 * Supplies a ChooseImagesNavigator for the AuthFragmentData screen. get() resolves the fragment
 * and prefs-use-case providers and passes them, with the stored module, to the static
 * getNavigator, which delegates to the module and rejects a null result. Construction only stores
 * references, and the providers are first touched in get().
 */
package drug.vokrug.auth.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.activity.auth.AuthFragmentData;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

public final class ChooseImagesNavigatorDataFragmentModule_GetNavigatorFactory implements Factory<ChooseImagesNavigator> {
  /**
   * Does the actual building through getNavigator(fragment, prefsUseCases); this factory only
   * forwards to it.
   */
  private final ChooseImagesNavigatorDataFragmentModule module;

  private final Provider<AuthFragmentData> fragmentProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  public ChooseImagesNavigatorDataFragmentModule_GetNavigatorFactory(
      ChooseImagesNavigatorDataFragmentModule module, Provider<AuthFragmentData> fragmentProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
  }

  @Override
  public ChooseImagesNavigator get() {
    // Each request calls get() on both providers again, so the navigator is built against the
    // fragment the fragment provider returns at that time.
    return getNavigator(module, fragmentProvider.get(), prefsUseCasesProvider.get());
  }

  public static ChooseImagesNavigatorDataFragmentModule_GetNavigatorFactory create(
      ChooseImagesNavigatorDataFragmentModule module,
      Provider<AuthFragmentData> fragmentProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    return new ChooseImagesNavigatorDataFragmentModule_GetNavigatorFactory(module, fragmentProvider, prefsUseCasesProvider);
  }

  /**
   * Shared by get() and direct callers, so the dagger.internal.Preconditions.h step on the navigator happens on both
   * paths.
   */
  public static ChooseImagesNavigator getNavigator(ChooseImagesNavigatorDataFragmentModule instance,
      AuthFragmentData fragment, IPrefsUseCases prefsUseCases) {
    ChooseImagesNavigator navigator = instance.getNavigator(fragment, prefsUseCases);
    // A null navigator from the module makes this throw a NullPointerException instead of reaching
    // the injection site.
    dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
