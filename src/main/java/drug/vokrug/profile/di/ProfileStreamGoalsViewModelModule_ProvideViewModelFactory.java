/*
 * Supplies the profile stream goals view model interface. get() fetches the
 * ProfileStreamGoalsFragment and a DaggerViewModelFactory from its providers, casts them, and
 * passes them to the module's provideViewModel, which builds the model. The module's result must
 * be non-null. The static create and provideViewModel offer the same steps without calling get().
 */
package drug.vokrug.profile.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.profile.presentation.streamgoals.IProfileStreamGoalsViewModel;
import drug.vokrug.profile.presentation.streamgoals.ProfileStreamGoalsFragment;
import drug.vokrug.profile.presentation.streamgoals.ProfileStreamGoalsViewModel;

public final class ProfileStreamGoalsViewModelModule_ProvideViewModelFactory implements Factory {
  private final ProfileStreamGoalsViewModelModule module;

  /**
   * Raw Provider. The cast in get() is the only type check, so a value of the wrong type throws
   * ClassCastException there.
   */
  private final Provider fragmentProvider;

  /**
   * Cast to a raw DaggerViewModelFactory in get(), so the ProfileStreamGoalsViewModel type
   * argument is not checked when the value is fetched.
   */
  private final Provider factoryProvider;

  public ProfileStreamGoalsViewModelModule_ProvideViewModelFactory(
      ProfileStreamGoalsViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static ProfileStreamGoalsViewModelModule_ProvideViewModelFactory create(
      ProfileStreamGoalsViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    return new ProfileStreamGoalsViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IProfileStreamGoalsViewModel provideViewModel(
      ProfileStreamGoalsViewModelModule instance, ProfileStreamGoalsFragment fragment,
      DaggerViewModelFactory<ProfileStreamGoalsViewModel> factory) {
    IProfileStreamGoalsViewModel model = instance.provideViewModel(fragment, factory);
    // Throws NullPointerException if the module returned null.
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }

  @Override
  public IProfileStreamGoalsViewModel get() {
    return provideViewModel(module, (ProfileStreamGoalsFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }
}
