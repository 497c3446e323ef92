/*
 * Declares how an injector for the questionnaire interests tags fragment is reached: a
 * subcomponent factory is accepted as an AndroidInjector.Factory, and the subcomponent injects
 * into an Object instance.
 */
package drug.vokrug.profile.di;

import dagger.android.AndroidInjector;

public abstract class QuestionnaireInterestsTagsFragmentModule_GetFragment {
    private QuestionnaireInterestsTagsFragmentModule_GetFragment() {}

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(QuestionnaireInterestsTagsFragmentSubcomponent.Factory builder);

    public interface QuestionnaireInterestsTagsFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
