package drug.vokrug.uikit.bottomsheet.purchasing;

import injector.AndroidInjectorFactory;
import injector.AndroidInjector;

public abstract class PurchasingBottomSheetModule_ContributeBottomSheet {
    /**
     * Injector for one instance at a time: create receives that instance, and inject fills its
     * members.
     */
    public interface PurchasingBottomSheetSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjectorFactory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Private so this holder is never instantiated.
     */
    private PurchasingBottomSheetModule_ContributeBottomSheet() {
    }

    public abstract AndroidInjectorFactory bindAndroidInjectorFactory(PurchasingBottomSheetSubcomponent.Factory builder);
}
