package drug.vokrug.profile.presentation.questionnaire.di;

import ad.c_2;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.profile.presentation.questionnaire.IQuestionnaireAnswerViewModel;
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerFragment;
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerViewModel;

import dn.a_2;

/**
 * Each get call asks the module again; this class caches no view model.
 */
public final class QuestionnaireFragmentViewModelModule_ProvideViewModelInterfaceFactory implements c_2 {
    private final QuestionnaireFragmentViewModelModule module;

    private final a_2 fragmentProvider;

    private final a_2 factoryProvider;

    public QuestionnaireFragmentViewModelModule_ProvideViewModelInterfaceFactory(QuestionnaireFragmentViewModelModule module, a_2 fragmentProvider, a_2 factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public IQuestionnaireAnswerViewModel get() {
        // The casts rely on the providers yielding these exact types; anything else throws
        // ClassCastException here.
        return provideViewModelInterface(module, (QuestionnaireAnswerFragment) fragmentProvider.get(), (DaggerViewModelFactory) factoryProvider.get());
    }

    public static QuestionnaireFragmentViewModelModule_ProvideViewModelInterfaceFactory create(QuestionnaireFragmentViewModelModule module, a_2 fragmentProvider, a_2 factoryProvider) {
        return new QuestionnaireFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
    }

    /**
     * Static so a view model can be obtained from a module instance without building this factory.
     */
    public static IQuestionnaireAnswerViewModel provideViewModelInterface(QuestionnaireFragmentViewModelModule instance, QuestionnaireAnswerFragment fragment, DaggerViewModelFactory<QuestionnaireAnswerViewModel> factory) {
        IQuestionnaireAnswerViewModel model = instance.provideViewModelInterface(fragment, factory);
        a.a_2.h(model);
        return model;
    }
}
