/*
 * Fills the injectable fields of an already constructed AboutMyselfFragment from two providers.
 * injectMembers first sets the view model through the base fragment's injector, then sets the
 * onboarding navigator field directly; injectOnboardingNavigator is static so it can also be
 * called with a ready navigator.
 */
package drug.vokrug.profile.presentation.aboutmyself;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.profile.IOnboardingNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AboutMyselfFragment_MembersInjector implements MembersInjector<AboutMyselfFragment> {
  private final Provider<IAboutMyselfFragmentViewModel> viewModelProvider;

  private final Provider<IOnboardingNavigator> onboardingNavigatorProvider;

  public AboutMyselfFragment_MembersInjector(
      Provider<IAboutMyselfFragmentViewModel> viewModelProvider,
      Provider<IOnboardingNavigator> onboardingNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.onboardingNavigatorProvider = onboardingNavigatorProvider;
  }

  public static MembersInjector<AboutMyselfFragment> create(
      Provider<IAboutMyselfFragmentViewModel> viewModelProvider,
      Provider<IOnboardingNavigator> onboardingNavigatorProvider) {
    return new AboutMyselfFragment_MembersInjector(viewModelProvider, onboardingNavigatorProvider);
  }

  @Override
  public void injectMembers(AboutMyselfFragment instance) {
    // The view model goes through the DaggerBaseFragment injector rather than being assigned here;
    // both providers are resolved on each injectMembers call.
    DaggerBaseFragment_MembersInjector.<IAboutMyselfFragmentViewModel>injectViewModel(instance, viewModelProvider.get());
    injectOnboardingNavigator(instance, onboardingNavigatorProvider.get());
  }

  public static void injectOnboardingNavigator(AboutMyselfFragment instance,
      IOnboardingNavigator onboardingNavigator) {
    // Writes the field directly, so the field must stay visible to this class for the assignment
    // to compile.
    instance.onboardingNavigator = onboardingNavigator;
  }
}
