/*
 * Declares an AndroidInjector subcomponent over any Object, with its Factory, and an abstract
 * method binding that Factory as AndroidInjector.Factory for dagger.android.
 */
package drug.vokrug.uikit.bottomsheet.purchasing;

import dagger.android.AndroidInjector;

public abstract class PurchasingBottomSheetModule_ContributeBottomSheet {
    public interface PurchasingBottomSheetSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * The private constructor keeps this declaration holder from being instantiated.
     */
    private PurchasingBottomSheetModule_ContributeBottomSheet() {
    }

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(PurchasingBottomSheetSubcomponent.Factory builder);
}
