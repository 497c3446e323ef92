package drug.vokrug.profile.presentation.questionnaire.di;

import zc.a_2;
import zc.b;

/**
 * Holds only the binding below; the private constructor keeps the class from being instantiated.
 */
public abstract class QuestionnaireFragmentModule_GetFragment {

    private QuestionnaireFragmentModule_GetFragment() {
    }

    /**
     * Binds the questionnaire answer subcomponent factory, so the fragment is injected through
     * that subcomponent.
     */
    public abstract a_2 bindAndroidInjectorFactory(QuestionnaireAnswerFragmentSubcomponent.Factory builder);

    public interface QuestionnaireAnswerFragmentSubcomponent extends b {

        @Override
        void inject(Object instance);

        public interface Factory extends a_2 {
            @Override
            b create(Object instance);
        }
    }
}
