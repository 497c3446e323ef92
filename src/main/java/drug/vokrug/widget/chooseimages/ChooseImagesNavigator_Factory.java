/*
 * Dependency-injection factory that builds a ChooseImagesNavigator from a Fragment provider and a
 * prefs use-case provider.
 */
package drug.vokrug.widget.chooseimages;

import androidx.fragment.app.Fragment;

import drug.vokrug.prefs.domain.IPrefsUseCases;

import javax.inject.Provider;

public final class ChooseImagesNavigator_Factory implements Provider<ChooseImagesNavigator> {
  private final Provider<Fragment> sourceProvider;

  private final Provider<IPrefsUseCases> prefUseCasesProvider;

  public ChooseImagesNavigator_Factory(Provider<Fragment> sourceProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider) {
    this.sourceProvider = sourceProvider;
    this.prefUseCasesProvider = prefUseCasesProvider;
  }

  /**
   * Asks both providers for fresh values on each call, so every get makes a new navigator.
   */
  @Override
  public ChooseImagesNavigator get() {
    return newInstance(sourceProvider.get(), prefUseCasesProvider.get());
  }

  public static ChooseImagesNavigator_Factory create(Provider<Fragment> sourceProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider) {
    return new ChooseImagesNavigator_Factory(sourceProvider, prefUseCasesProvider);
  }

  /**
   * Static constructor entry that takes the dependencies directly, bypassing the providers.
   */
  public static ChooseImagesNavigator newInstance(Fragment source,
      IPrefsUseCases prefUseCases) {
    return new ChooseImagesNavigator(source, prefUseCases);
  }
}
