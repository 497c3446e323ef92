/*
 * Injects a QuestionnaireInterestsTagsFragment with two things: a ready view model and a
 * QuestionnaireViewModelFactory. injectMembers resolves both providers on each call, sets the view
 * model through the base fragment's injector, then stores the factory in the fragment's own field.
 */
package drug.vokrug.profile.presentation.interests.questionnaire;

import dagger.MembersInjector;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.profile.di.QuestionnaireViewModelFactory;
import javax.inject.Provider;

public final class QuestionnaireInterestsTagsFragment_MembersInjector implements MembersInjector<QuestionnaireInterestsTagsFragment> {
  /**
   * This provider yields the concrete QuestionnaireInterestsTagsViewModel type, not an interface
   * as the other fragment injectors here do.
   */
  private final Provider<QuestionnaireInterestsTagsViewModel> viewModelProvider;

  private final Provider<QuestionnaireViewModelFactory> viewModelFactoryProvider;

  public QuestionnaireInterestsTagsFragment_MembersInjector(
      Provider<QuestionnaireInterestsTagsViewModel> viewModelProvider,
      Provider<QuestionnaireViewModelFactory> viewModelFactoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<QuestionnaireInterestsTagsFragment> create(
      Provider<QuestionnaireInterestsTagsViewModel> viewModelProvider,
      Provider<QuestionnaireViewModelFactory> viewModelFactoryProvider) {
    return new QuestionnaireInterestsTagsFragment_MembersInjector(viewModelProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(QuestionnaireInterestsTagsFragment instance) {
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This static setter writes the fragment's field directly, so it can be called without building
   * an injector.
   */
  public static void injectViewModelFactory(QuestionnaireInterestsTagsFragment instance,
      QuestionnaireViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
