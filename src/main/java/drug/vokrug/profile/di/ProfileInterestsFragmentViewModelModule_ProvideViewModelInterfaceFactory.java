/*
 * Supplies the profile interests view model interface. get() fetches the ProfileInterestsFragment
 * and the DaggerViewModelFactory from its providers, casts them, and delegates to the module's
 * provideViewModelInterface, which builds the model. The result is checked for null before it is
 * returned. create and the static provideViewModelInterface expose the same steps for direct use.
 */
package drug.vokrug.profile.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.profile.presentation.interests.profile.IProfileInterestsFragmentViewModel;
import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragment;
import drug.vokrug.profile.presentation.interests.profile.ProfileInterestsFragmentViewModel;

public final class ProfileInterestsFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory {
  private final ProfileInterestsFragmentViewModelModule module;

  /**
   * Raw Provider, so its value is typed only by the cast in get(). A non-ProfileInterestsFragment
   * value throws ClassCastException there.
   */
  private final Provider fragmentProvider;

  /**
   * Expected to yield a DaggerViewModelFactory. The cast in get() drops the type argument, so the
   * ProfileInterestsFragmentViewModel type is not checked at that point.
   */
  private final Provider factoryProvider;

  public ProfileInterestsFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      ProfileInterestsFragmentViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static ProfileInterestsFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      ProfileInterestsFragmentViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    return new ProfileInterestsFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IProfileInterestsFragmentViewModel provideViewModelInterface(
      ProfileInterestsFragmentViewModelModule instance, ProfileInterestsFragment fragment,
      DaggerViewModelFactory<ProfileInterestsFragmentViewModel> factory) {
    IProfileInterestsFragmentViewModel model = instance.provideViewModelInterface(fragment, factory);
    // Throws NullPointerException if the module returned null, so consumers can rely on a non-null
    // model.
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }

  @Override
  public IProfileInterestsFragmentViewModel get() {
    return provideViewModelInterface(module, (ProfileInterestsFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }
}
