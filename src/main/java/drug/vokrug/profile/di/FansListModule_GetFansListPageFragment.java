package drug.vokrug.profile.di;

import zc.a_2;
import zc.b;

/**
 * The private constructor keeps this class a holder for the fans page binding only, never an
 * instance.
 */
public abstract class FansListModule_GetFansListPageFragment {
    private FansListModule_GetFansListPageFragment() {}

    public abstract a_2 bindAndroidInjectorFactory(FansListPageFragmentSubcomponent.Factory builder);

    public interface FansListPageFragmentSubcomponent extends b {
        @Override
        void inject(Object instance);

        interface Factory extends a_2 {
            @Override
            b create(Object instance);
        }
    }
}
