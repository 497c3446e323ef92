package drug.vokrug.profile.di;

import ad.c_2;

import dn.a_2;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.profile.presentation.streamgoals.IProfileStreamGoalsViewModel;
import drug.vokrug.profile.presentation.streamgoals.ProfileStreamGoalsFragment;
import drug.vokrug.profile.presentation.streamgoals.ProfileStreamGoalsViewModel;

/**
 * Each get() fetches the fragment and factory again and calls the module again, so repeated calls
 * are not deduplicated here.
 */
public final class ProfileStreamGoalsViewModelModule_ProvideViewModelFactory implements c_2 {
  private final ProfileStreamGoalsViewModelModule module;

  private final a_2 fragmentProvider;

  private final a_2 factoryProvider;

  public ProfileStreamGoalsViewModelModule_ProvideViewModelFactory(
      ProfileStreamGoalsViewModelModule module,
      a_2 fragmentProvider,
      a_2 factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static ProfileStreamGoalsViewModelModule_ProvideViewModelFactory create(
      ProfileStreamGoalsViewModelModule module,
      a_2 fragmentProvider,
      a_2 factoryProvider) {
    return new ProfileStreamGoalsViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Static so the model can be built from ready arguments without provider lookups or casts.
   */
  public static IProfileStreamGoalsViewModel provideViewModel(
      ProfileStreamGoalsViewModelModule instance, ProfileStreamGoalsFragment fragment,
      DaggerViewModelFactory<ProfileStreamGoalsViewModel> factory) {
    IProfileStreamGoalsViewModel model = instance.provideViewModel(fragment, factory);
    a.a_2.h(model);
    return model;
  }

  @Override
  public IProfileStreamGoalsViewModel get() {
    return provideViewModel(module, (ProfileStreamGoalsFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }
}
