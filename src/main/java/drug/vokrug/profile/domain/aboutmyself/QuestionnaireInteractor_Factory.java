/*
 * Supplies QuestionnaireInteractor for Dagger, combining user use-cases with onboarding use-cases.
 * Both providers are stored at construction, resolved together in get(), and passed to newInstance
 * in that order; newInstance can also be called directly with ready objects, bypassing the
 * providers.
 */
package drug.vokrug.profile.domain.aboutmyself;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.onboarding.IOnboardingUseCases;
import drug.vokrug.user.IUserUseCases;

public final class QuestionnaireInteractor_Factory implements Factory<QuestionnaireInteractor> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IOnboardingUseCases> onboardingUseCasesProvider;

  public QuestionnaireInteractor_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IOnboardingUseCases> onboardingUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.onboardingUseCasesProvider = onboardingUseCasesProvider;
  }

  @Override
  public QuestionnaireInteractor get() {
    // User use-cases are resolved first, then onboarding use-cases; each call builds a new
    // interactor from the current provider results.
    return newInstance(userUseCasesProvider.get(), onboardingUseCasesProvider.get());
  }

  public static QuestionnaireInteractor_Factory create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IOnboardingUseCases> onboardingUseCasesProvider) {
    return new QuestionnaireInteractor_Factory(userUseCasesProvider, onboardingUseCasesProvider);
  }

  public static QuestionnaireInteractor newInstance(IUserUseCases userUseCases,
      IOnboardingUseCases onboardingUseCases) {
    return new QuestionnaireInteractor(userUseCases, onboardingUseCases);
  }
}
