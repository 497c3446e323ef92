/*
 * Dagger factory for the questionnaire answer view model interface. Each get() takes the fragment
 * and a DaggerViewModelFactory from its two providers and hands them to the module's
 * provideViewModelInterface. A null result is rejected instead of being passed on.
 */
package drug.vokrug.profile.presentation.questionnaire.di;

import dagger.internal.Factory;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.profile.presentation.questionnaire.IQuestionnaireAnswerViewModel;
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerFragment;
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerViewModel;

import javax.inject.Provider;

public final class QuestionnaireFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory {
    private final QuestionnaireFragmentViewModelModule module;

    private final Provider fragmentProvider;

    private final Provider factoryProvider;

    public QuestionnaireFragmentViewModelModule_ProvideViewModelInterfaceFactory(QuestionnaireFragmentViewModelModule module, Provider fragmentProvider, Provider factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public IQuestionnaireAnswerViewModel get() {
        // The casts assume the providers yield exactly these types. A provider bound to anything
        // else fails here with a ClassCastException, not at graph construction.
        return provideViewModelInterface(module, (QuestionnaireAnswerFragment) fragmentProvider.get(), (DaggerViewModelFactory) factoryProvider.get());
    }

    public static QuestionnaireFragmentViewModelModule_ProvideViewModelInterfaceFactory create(QuestionnaireFragmentViewModelModule module, Provider fragmentProvider, Provider factoryProvider) {
        return new QuestionnaireFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
    }

    /**
     * Static entry point that can be used without providers. get() delegates here, so both paths
     * share the same null check.
     */
    public static IQuestionnaireAnswerViewModel provideViewModelInterface(QuestionnaireFragmentViewModelModule instance, QuestionnaireAnswerFragment fragment, DaggerViewModelFactory<QuestionnaireAnswerViewModel> factory) {
        IQuestionnaireAnswerViewModel model = instance.provideViewModelInterface(fragment, factory);
        // A provides method must not return null. If the module returns null, this throws a
        // NullPointerException naming the provides method.
        dagger.internal.Preconditions.checkNotNullFromProvides(model);
        return model;
    }
}
