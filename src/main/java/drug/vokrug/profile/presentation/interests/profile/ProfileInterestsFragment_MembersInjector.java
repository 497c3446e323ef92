/*
 * Injects a ProfileInterestsFragment with its view model and an onboarding navigator:
 * injectMembers reads each provider once per call and assigns the results, the view model through
 * the base fragment's injector and the navigator through injectNavigator.
 */
package drug.vokrug.profile.presentation.interests.profile;

import dagger.MembersInjector;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.profile.IOnboardingNavigator;
import javax.inject.Provider;

public final class ProfileInterestsFragment_MembersInjector implements MembersInjector<ProfileInterestsFragment> {
  private final Provider<IProfileInterestsFragmentViewModel> viewModelProvider;

  private final Provider<IOnboardingNavigator> navigatorProvider;

  public ProfileInterestsFragment_MembersInjector(
      Provider<IProfileInterestsFragmentViewModel> viewModelProvider,
      Provider<IOnboardingNavigator> navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ProfileInterestsFragment> create(
      Provider<IProfileInterestsFragmentViewModel> viewModelProvider,
      Provider<IOnboardingNavigator> navigatorProvider) {
    return new ProfileInterestsFragment_MembersInjector(viewModelProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(ProfileInterestsFragment instance) {
    // The view model field sits in the base fragment, so the base fragment's shared injector sets
    // it; the navigator is set right after.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(ProfileInterestsFragment instance,
      IOnboardingNavigator navigator) {
    // The field is written directly, so navigator must be visible to this class within the
    // package.
    instance.navigator = navigator;
  }
}
