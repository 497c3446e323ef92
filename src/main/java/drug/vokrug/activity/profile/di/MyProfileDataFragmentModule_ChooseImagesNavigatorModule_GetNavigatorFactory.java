/*
 * Supplies a ChooseImagesNavigator for MyProfileDataFragment by delegating to
 * ChooseImagesNavigatorModule. get() takes the fragment and the prefs use cases from their
 * providers on every call, casts them and hands them to the static getNavigator, which asks the
 * module and rejects a null result. Nothing is cached, so each get() builds through the module
 * again.
 */
package drug.vokrug.activity.profile.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.activity.profile.MyProfileDataFragment;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

public final class MyProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory implements Factory {
  private final MyProfileDataFragmentModule.ChooseImagesNavigatorModule module;

  /**
   * Raw provider, as is prefsUseCasesProvider; get() casts their values, so a provider of another
   * type fails there with ClassCastException.
   */
  private final Provider fragmentProvider;

  private final Provider prefsUseCasesProvider;

  public MyProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory(
      MyProfileDataFragmentModule.ChooseImagesNavigatorModule module, Provider fragmentProvider,
      Provider prefsUseCasesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
  }

  @Override
  public ChooseImagesNavigator get() {
    return getNavigator(module, (MyProfileDataFragment) fragmentProvider.get(),
        (IPrefsUseCases) prefsUseCasesProvider.get());
  }

  public static MyProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory create(
      MyProfileDataFragmentModule.ChooseImagesNavigatorModule module, Provider fragmentProvider,
      Provider prefsUseCasesProvider) {
    // Equivalent to the constructor; it stores the module and both providers as given, without
    // checking them.
    return new MyProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory(module, fragmentProvider, prefsUseCasesProvider);
  }

  public static ChooseImagesNavigator getNavigator(MyProfileDataFragmentModule.ChooseImagesNavigatorModule instance,
      MyProfileDataFragment fragment, IPrefsUseCases prefsUseCases) {
    // A null from the module ends in a NullPointerException here rather than being handed to the
    // injection site.
    ChooseImagesNavigator navigator = instance.getNavigator(fragment, prefsUseCases);
    // get() and direct callers both pass the navigator through dagger.internal.Preconditions.h before it is returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
