/*
 * Creates QuestionnaireAnswerViewModel objects around a single QuestionnaireInteractor: get
 * resolves the interactor provider on each call and passes it to newInstance, so each call builds
 * a new view model.
 */
package drug.vokrug.profile.presentation.questionnaire;

import dagger.internal.Factory;
import drug.vokrug.profile.domain.aboutmyself.QuestionnaireInteractor;
import javax.inject.Provider;

public final class QuestionnaireAnswerViewModel_Factory implements Factory<QuestionnaireAnswerViewModel> {
  private final Provider<QuestionnaireInteractor> interactorProvider;

  public QuestionnaireAnswerViewModel_Factory(
      Provider<QuestionnaireInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public QuestionnaireAnswerViewModel get() {
    return newInstance(interactorProvider.get());
  }

  public static QuestionnaireAnswerViewModel_Factory create(
      Provider<QuestionnaireInteractor> interactorProvider) {
    return new QuestionnaireAnswerViewModel_Factory(interactorProvider);
  }

  /**
   * Builds the view model from an interactor already in hand, bypassing the provider.
   */
  public static QuestionnaireAnswerViewModel newInstance(QuestionnaireInteractor interactor) {
    return new QuestionnaireAnswerViewModel(interactor);
  }
}
