/*
 * Supplies OnboardingNavigator for Dagger from a single onboarding use-cases provider, resolved in
 * get() and passed to newInstance, which calls the constructor.
 */
package drug.vokrug.profile.navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.onboarding.IOnboardingUseCases;

public final class OnboardingNavigator_Factory implements Factory<OnboardingNavigator> {
  private final Provider<IOnboardingUseCases> onboardingUseCasesProvider;

  public OnboardingNavigator_Factory(Provider<IOnboardingUseCases> onboardingUseCasesProvider) {
    this.onboardingUseCasesProvider = onboardingUseCasesProvider;
  }

  @Override
  public OnboardingNavigator get() {
    // The provider is consulted on every call, so each get() returns a separate navigator.
    return newInstance(onboardingUseCasesProvider.get());
  }

  public static OnboardingNavigator_Factory create(
      Provider<IOnboardingUseCases> onboardingUseCasesProvider) {
    return new OnboardingNavigator_Factory(onboardingUseCasesProvider);
  }

  public static OnboardingNavigator newInstance(IOnboardingUseCases onboardingUseCases) {
    return new OnboardingNavigator(onboardingUseCases);
  }
}
