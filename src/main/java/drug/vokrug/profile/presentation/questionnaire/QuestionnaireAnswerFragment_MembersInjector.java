/*
 * Fills a QuestionnaireAnswerFragment with a view model typed by its interface and a
 * QuestionnaireViewModelFactory. injectMembers asks each provider once per call, sets the view
 * model through the base fragment's shared injector, and stores the factory in the fragment's own
 * field with injectViewModelFactory.
 */
package drug.vokrug.profile.presentation.questionnaire;

import dagger.MembersInjector;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.profile.di.QuestionnaireViewModelFactory;
import javax.inject.Provider;

public final class QuestionnaireAnswerFragment_MembersInjector implements MembersInjector<QuestionnaireAnswerFragment> {
  private final Provider<IQuestionnaireAnswerViewModel> viewModelProvider;

  private final Provider<QuestionnaireViewModelFactory> viewModelFactoryProvider;

  public QuestionnaireAnswerFragment_MembersInjector(
      Provider<IQuestionnaireAnswerViewModel> viewModelProvider,
      Provider<QuestionnaireViewModelFactory> viewModelFactoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<QuestionnaireAnswerFragment> create(
      Provider<IQuestionnaireAnswerViewModel> viewModelProvider,
      Provider<QuestionnaireViewModelFactory> viewModelFactoryProvider) {
    return new QuestionnaireAnswerFragment_MembersInjector(viewModelProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(QuestionnaireAnswerFragment instance) {
    // The view model belongs to the base fragment, so the base injector sets it; the fragment's
    // own factory field is set next.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(QuestionnaireAnswerFragment instance,
      QuestionnaireViewModelFactory viewModelFactory) {
    // The field is written directly, so it must not be private; calling this setter alone leaves
    // the view model unset.
    instance.viewModelFactory = viewModelFactory;
  }
}
