/*
 * Builds QuestionnaireInterestsTagsViewModel objects from interests-tags use cases and user use
 * cases. The factory keeps the two providers, and get resolves both on each call and passes them
 * to newInstance, which runs the constructor; no instance is cached.
 */
package drug.vokrug.profile.presentation.interests.questionnaire;

import dagger.internal.Factory;
import drug.vokrug.profile.domain.IInterestsTagsUseCases;
import drug.vokrug.user.IUserUseCases;
import javax.inject.Provider;

public final class QuestionnaireInterestsTagsViewModel_Factory implements Factory<QuestionnaireInterestsTagsViewModel> {
  private final Provider<IInterestsTagsUseCases> useCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public QuestionnaireInterestsTagsViewModel_Factory(
      Provider<IInterestsTagsUseCases> useCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public QuestionnaireInterestsTagsViewModel get() {
    return newInstance(useCasesProvider.get(), userUseCasesProvider.get());
  }

  public static QuestionnaireInterestsTagsViewModel_Factory create(
      Provider<IInterestsTagsUseCases> useCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new QuestionnaireInterestsTagsViewModel_Factory(useCasesProvider, userUseCasesProvider);
  }

  /**
   * Takes resolved dependencies in constructor order, the tags use cases first, then the user use
   * cases.
   */
  public static QuestionnaireInterestsTagsViewModel newInstance(IInterestsTagsUseCases useCases,
      IUserUseCases userUseCases) {
    return new QuestionnaireInterestsTagsViewModel(useCases, userUseCases);
  }
}
