package drug.vokrug.profile.di;

import zc.a_2;
import zc.b;

/**
 * The private constructor keeps this class a holder for the stream goals fragment binding only,
 * never an instance.
 */
public abstract class ProfileStreamGoalsModule_GetProfileStreamGoalFragment {
    private ProfileStreamGoalsModule_GetProfileStreamGoalFragment() {}

    public abstract a_2 bindAndroidInjectorFactory(ProfileStreamGoalsFragmentSubcomponent.Factory builder);

    public interface ProfileStreamGoalsFragmentSubcomponent extends b {
        @Override
        void inject(Object instance);

        interface Factory extends a_2 {
            @Override
            b create(Object instance);
        }
    }
}
