package drug.vokrug.profile.di;

import ad.c_2;

import dn.a_2;

import drug.vokrug.onboarding.IOnboardingUseCases;
import drug.vokrug.user.IUserUseCases;

/**
 * Unlike the other factories here, this one takes no module. It calls the
 * QuestionnaireViewModelFactory constructor directly, producing a new instance on every get().
 */
public final class QuestionnaireViewModelFactory_Factory implements c_2 {
  private final a_2 userUseCasesProvider;

  private final a_2 onboardingUseCasesProvider;

  public QuestionnaireViewModelFactory_Factory(a_2 userUseCasesProvider,
      a_2 onboardingUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.onboardingUseCasesProvider = onboardingUseCasesProvider;
  }

  public static QuestionnaireViewModelFactory_Factory create(
      a_2 userUseCasesProvider,
      a_2 onboardingUseCasesProvider) {
    return new QuestionnaireViewModelFactory_Factory(userUseCasesProvider, onboardingUseCasesProvider);
  }

  /**
   * The arguments are passed in constructor order: user use cases first, then onboarding use
   * cases.
   */
  public static QuestionnaireViewModelFactory newInstance(IUserUseCases userUseCases,
      IOnboardingUseCases onboardingUseCases) {
    return new QuestionnaireViewModelFactory(userUseCases, onboardingUseCases);
  }

  @Override
  public QuestionnaireViewModelFactory get() {
    return newInstance((IUserUseCases) userUseCasesProvider.get(),
        (IOnboardingUseCases) onboardingUseCasesProvider.get());
  }
}
