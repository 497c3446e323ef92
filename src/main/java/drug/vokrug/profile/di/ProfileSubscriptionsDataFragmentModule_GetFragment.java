package drug.vokrug.profile.di;

import zc.a_2;
import zc.b;

/**
 * The private constructor keeps this class a holder for the subscriptions data fragment binding
 * only.
 */
public abstract class ProfileSubscriptionsDataFragmentModule_GetFragment {
    private ProfileSubscriptionsDataFragmentModule_GetFragment() {}

    public abstract a_2 bindAndroidInjectorFactory(ProfileSubscriptionsDataFragmentSubcomponent.Factory builder);

    public interface ProfileSubscriptionsDataFragmentSubcomponent extends b {
        @Override
        void inject(Object instance);

        interface Factory extends a_2 {
            @Override
            b create(Object instance);
        }
    }
}
