package drug.vokrug.profile.di;

import zc.a_2;
import zc.b;

/**
 * The private constructor keeps this class a holder for the fans bottom sheet binding only, never
 * an instance.
 */
public abstract class FansListModule_GetFansListBottomSheetFragment {
    private FansListModule_GetFansListBottomSheetFragment() {}

    public abstract a_2 bindAndroidInjectorFactory(FansListBottomSheetSubcomponent.Factory builder);

    public interface FansListBottomSheetSubcomponent extends b {
        @Override
        void inject(Object instance);

        interface Factory extends a_2 {
            @Override
            b create(Object instance);
        }
    }
}
