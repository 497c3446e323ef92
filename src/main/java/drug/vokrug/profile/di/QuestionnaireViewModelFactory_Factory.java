/*
 * Builds a QuestionnaireViewModelFactory from an IUserUseCases and an IOnboardingUseCases. get()
 * fetches both from their providers and calls the constructor, producing a new instance on every
 * call.
 */
package drug.vokrug.profile.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.onboarding.IOnboardingUseCases;
import drug.vokrug.user.IUserUseCases;

public final class QuestionnaireViewModelFactory_Factory implements Factory {
  private final Provider userUseCasesProvider;

  private final Provider onboardingUseCasesProvider;

  public QuestionnaireViewModelFactory_Factory(Provider userUseCasesProvider,
      Provider onboardingUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.onboardingUseCasesProvider = onboardingUseCasesProvider;
  }

  public static QuestionnaireViewModelFactory_Factory create(
      Provider userUseCasesProvider,
      Provider onboardingUseCasesProvider) {
    return new QuestionnaireViewModelFactory_Factory(userUseCasesProvider, onboardingUseCasesProvider);
  }

  public static QuestionnaireViewModelFactory newInstance(IUserUseCases userUseCases,
      IOnboardingUseCases onboardingUseCases) {
    // No null check is needed here, since a constructor call cannot yield null.
    return new QuestionnaireViewModelFactory(userUseCases, onboardingUseCases);
  }

  @Override
  public QuestionnaireViewModelFactory get() {
    // Each provider must yield its cast type, or the call throws ClassCastException before
    // construction.
    return newInstance((IUserUseCases) userUseCasesProvider.get(),
        (IOnboardingUseCases) onboardingUseCasesProvider.get());
  }
}
