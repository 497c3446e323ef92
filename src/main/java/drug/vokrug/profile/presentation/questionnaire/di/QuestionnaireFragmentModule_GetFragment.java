/*
 * Declares a Dagger Android binding that maps the questionnaire answer fragment's subcomponent
 * factory to the generic AndroidInjector.Factory, whose create call builds an injector for the
 * given instance.
 */
package drug.vokrug.profile.presentation.questionnaire.di;

import dagger.android.AndroidInjector;

public abstract class QuestionnaireFragmentModule_GetFragment {

    private QuestionnaireFragmentModule_GetFragment() {
    }

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(QuestionnaireAnswerFragmentSubcomponent.Factory builder);

    public interface QuestionnaireAnswerFragmentSubcomponent extends AndroidInjector {

        @Override
        void inject(Object instance);

        public interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
