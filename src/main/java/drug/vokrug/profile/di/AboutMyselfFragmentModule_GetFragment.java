package drug.vokrug.profile.di;

import zc.a_2;
import zc.b;

/**
 * The private constructor means this class only declares the binding and is never instantiated.
 */
public abstract class AboutMyselfFragmentModule_GetFragment {
    private AboutMyselfFragmentModule_GetFragment() {}

    public abstract a_2 bindAndroidInjectorFactory(AboutMyselfFragmentSubcomponent.Factory builder);

    /**
     * inject takes Object, so this signature does not check the type of the instance being
     * injected.
     */
    public interface AboutMyselfFragmentSubcomponent extends b {
        @Override
        void inject(Object instance);

        interface Factory extends a_2 {
            @Override
            b create(Object instance);
        }
    }
}
