/*
 * Builds a ChooseImagesNavigator for Dagger by delegating to the getNavigator method of a
 * ChooseImagesNavigatorModule instance. The factory keeps the module and two providers. Each get()
 * call fetches the fragment and the prefs use cases and passes them to the static getNavigator.
 * That static method also lets callers build a navigator without creating a factory. If the module
 * method returns null, an exception is thrown instead of a null navigator being injected.
 */
package drug.vokrug.widget.chooseimages.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetFragment;

public final class ChooseImagesBottomSheetFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory implements Factory<ChooseImagesNavigator> {
  /**
   * The module instance is kept because getNavigator is called on it, not statically.
   */
  private final ChooseImagesBottomSheetFragmentModule.ChooseImagesNavigatorModule module;

  private final Provider<ChooseImagesBottomSheetFragment> fragmentProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  public ChooseImagesBottomSheetFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory(
      ChooseImagesBottomSheetFragmentModule.ChooseImagesNavigatorModule module,
      Provider<ChooseImagesBottomSheetFragment> fragmentProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
  }

  @Override
  public ChooseImagesNavigator get() {
    // Nothing is cached here: every get() queries both providers again and calls the module again.
    // The result is a new navigator unless the module itself returns a shared one.
    return getNavigator(module, fragmentProvider.get(), prefsUseCasesProvider.get());
  }

  public static ChooseImagesBottomSheetFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory create(
      ChooseImagesBottomSheetFragmentModule.ChooseImagesNavigatorModule module,
      Provider<ChooseImagesBottomSheetFragment> fragmentProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider) {
    return new ChooseImagesBottomSheetFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory(module, fragmentProvider, prefsUseCasesProvider);
  }

  public static ChooseImagesNavigator getNavigator(
      ChooseImagesBottomSheetFragmentModule.ChooseImagesNavigatorModule module,
      ChooseImagesBottomSheetFragment fragment, IPrefsUseCases prefsUseCases) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing navigator fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(module.getNavigator(fragment, prefsUseCases));
  }
}
