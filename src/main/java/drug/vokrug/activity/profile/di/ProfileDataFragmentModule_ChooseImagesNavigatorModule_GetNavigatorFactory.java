/*
 * Supplies a ChooseImagesNavigator for ProfileDataFragment through ChooseImagesNavigatorModule.
 * get() reads the fragment and the prefs use cases from their providers on each call, casts them
 * and passes them to the static getNavigator, which asks the module and rejects null. No result is
 * kept, so every get() goes back to the module.
 */
package drug.vokrug.activity.profile.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.activity.profile.ProfileDataFragment;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

public final class ProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory implements Factory {
  private final ProfileDataFragmentModule.ChooseImagesNavigatorModule module;

  /**
   * Raw provider, like prefsUseCasesProvider; a value of the wrong type only shows up as a
   * ClassCastException inside get().
   */
  private final Provider fragmentProvider;

  private final Provider prefsUseCasesProvider;

  public ProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory(
      ProfileDataFragmentModule.ChooseImagesNavigatorModule module, Provider fragmentProvider,
      Provider prefsUseCasesProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
  }

  @Override
  public ChooseImagesNavigator get() {
    return getNavigator(module, (ProfileDataFragment) fragmentProvider.get(),
        (IPrefsUseCases) prefsUseCasesProvider.get());
  }

  public static ProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory create(
      ProfileDataFragmentModule.ChooseImagesNavigatorModule module, Provider fragmentProvider,
      Provider prefsUseCasesProvider) {
    // Same as calling the constructor; the arguments are stored unchecked.
    return new ProfileDataFragmentModule_ChooseImagesNavigatorModule_GetNavigatorFactory(module, fragmentProvider, prefsUseCasesProvider);
  }

  public static ChooseImagesNavigator getNavigator(ProfileDataFragmentModule.ChooseImagesNavigatorModule instance,
      ProfileDataFragment fragment, IPrefsUseCases prefsUseCases) {
    // A null navigator ends in a NullPointerException here instead of reaching the injected field.
    ChooseImagesNavigator navigator = instance.getNavigator(fragment, prefsUseCases);
    // The navigator passes through dagger.internal.Preconditions.h on every path before it is returned.
    dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
