/*
 * Declares how an injector for the profile stream goals fragment is reached: a subcomponent
 * factory serves as an AndroidInjector.Factory, and the subcomponent injects into an Object
 * instance.
 */
package drug.vokrug.profile.di;

import dagger.android.AndroidInjector;

public abstract class ProfileStreamGoalsModule_GetProfileStreamGoalFragment {
    private ProfileStreamGoalsModule_GetProfileStreamGoalFragment() {}

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ProfileStreamGoalsFragmentSubcomponent.Factory builder);

    public interface ProfileStreamGoalsFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
