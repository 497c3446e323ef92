package drug.vokrug.profile.di;

import zc.a_2;
import zc.b;

/**
 * The private constructor keeps this class a holder for the questionnaire interests tags fragment
 * binding only.
 */
public abstract class QuestionnaireInterestsTagsFragmentModule_GetFragment {
    private QuestionnaireInterestsTagsFragmentModule_GetFragment() {}

    public abstract a_2 bindAndroidInjectorFactory(QuestionnaireInterestsTagsFragmentSubcomponent.Factory builder);

    public interface QuestionnaireInterestsTagsFragmentSubcomponent extends b {
        @Override
        void inject(Object instance);

        interface Factory extends a_2 {
            @Override
            b create(Object instance);
        }
    }
}
