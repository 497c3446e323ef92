package drug.vokrug.profile.di;

import ad.c_2;

import dn.a_2;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.profile.presentation.interests.questionnaire.IQuestionnaireInterestsTagsViewModel;
import drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsFragment;
import drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsViewModel;

/**
 * Holds only the module and two providers. Each get() builds a view model again through the
 * module, so any reuse depends on the module or the providers.
 */
public final class QuestionnaireInterestsTagsFragmentViewModelModule_ProvideViewModelInterfaceFactory implements c_2 {
  private final QuestionnaireInterestsTagsFragmentViewModelModule module;

  private final a_2 fragmentProvider;

  private final a_2 factoryProvider;

  public QuestionnaireInterestsTagsFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      QuestionnaireInterestsTagsFragmentViewModelModule module,
      a_2 fragmentProvider,
      a_2 factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static QuestionnaireInterestsTagsFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      QuestionnaireInterestsTagsFragmentViewModelModule module,
      a_2 fragmentProvider,
      a_2 factoryProvider) {
    return new QuestionnaireInterestsTagsFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Static so a caller already holding the module, fragment and factory can build the model
   * without the providers.
   */
  public static IQuestionnaireInterestsTagsViewModel provideViewModelInterface(
      QuestionnaireInterestsTagsFragmentViewModelModule instance,
      QuestionnaireInterestsTagsFragment fragment,
      DaggerViewModelFactory<QuestionnaireInterestsTagsViewModel> factory) {
    IQuestionnaireInterestsTagsViewModel model = instance.provideViewModelInterface(fragment, factory);
    a.a_2.h(model);
    return model;
  }

  @Override
  public IQuestionnaireInterestsTagsViewModel get() {
    return provideViewModelInterface(module, (QuestionnaireInterestsTagsFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }
}
