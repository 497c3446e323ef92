/*
 * Dagger factory for QuestionnaireNavigator: create wraps an IOnboardingUseCases provider, and get
 * asks that provider for a value and passes it to newInstance.
 */
package drug.vokrug.profile.navigator;

import dagger.internal.Factory;

import drug.vokrug.onboarding.IOnboardingUseCases;

import javax.inject.Provider;

public final class QuestionnaireNavigator_Factory
    implements Factory<QuestionnaireNavigator> {
  private final Provider<IOnboardingUseCases> onboardingUseCasesProvider;

  public QuestionnaireNavigator_Factory(
      Provider<IOnboardingUseCases> onboardingUseCasesProvider) {
    this.onboardingUseCasesProvider = onboardingUseCasesProvider;
  }

  @Override
  public QuestionnaireNavigator get() {
    // Queries the provider on every call and builds a new navigator each time, so no instance is
    // cached here.
    return newInstance(onboardingUseCasesProvider.get());
  }

  public static QuestionnaireNavigator_Factory create(
      Provider<IOnboardingUseCases> onboardingUseCasesProvider) {
    return new QuestionnaireNavigator_Factory(onboardingUseCasesProvider);
  }

  public static QuestionnaireNavigator newInstance(
      IOnboardingUseCases onboardingUseCases) {
    return new QuestionnaireNavigator(onboardingUseCases);
  }
}
