/*
 * Supplies the questionnaire interests tags view model interface. get() pulls a
 * QuestionnaireInterestsTagsFragment and a DaggerViewModelFactory from its two providers, casts
 * them, and passes them to the module's provideViewModelInterface, which builds the model. The
 * model is checked for null before it is returned. The static create and provideViewModelInterface
 * give direct access to the same construction and provision.
 */
package drug.vokrug.profile.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.profile.presentation.interests.questionnaire.IQuestionnaireInterestsTagsViewModel;
import drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsFragment;
import drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsViewModel;

public final class QuestionnaireInterestsTagsFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory {
  private final QuestionnaireInterestsTagsFragmentViewModelModule module;

  /**
   * Raw provider, so the cast in get() is its only type check. A value that is not a
   * QuestionnaireInterestsTagsFragment throws ClassCastException there.
   */
  private final Provider fragmentProvider;

  /**
   * Expected to yield a DaggerViewModelFactory. The raw cast in get() does not verify that its
   * type argument is QuestionnaireInterestsTagsViewModel.
   */
  private final Provider factoryProvider;

  public QuestionnaireInterestsTagsFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      QuestionnaireInterestsTagsFragmentViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static QuestionnaireInterestsTagsFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      QuestionnaireInterestsTagsFragmentViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    return new QuestionnaireInterestsTagsFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IQuestionnaireInterestsTagsViewModel provideViewModelInterface(
      QuestionnaireInterestsTagsFragmentViewModelModule instance,
      QuestionnaireInterestsTagsFragment fragment,
      DaggerViewModelFactory<QuestionnaireInterestsTagsViewModel> factory) {
    IQuestionnaireInterestsTagsViewModel model = instance.provideViewModelInterface(fragment, factory);
    // Throws NullPointerException if the module returned null, so the fragment never receives a
    // null model.
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }

  @Override
  public IQuestionnaireInterestsTagsViewModel get() {
    return provideViewModelInterface(module, (QuestionnaireInterestsTagsFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }
}
