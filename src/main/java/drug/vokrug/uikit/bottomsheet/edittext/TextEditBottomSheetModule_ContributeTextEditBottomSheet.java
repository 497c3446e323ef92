package drug.vokrug.uikit.bottomsheet.edittext;

import injector.AndroidInjectorFactory;
import injector.AndroidInjector;

/**
 * Holder for the binding below; it carries no state of its own.
 */
public abstract class TextEditBottomSheetModule_ContributeTextEditBottomSheet {
    /**
     * Private so this holder is never instantiated.
     */
    private TextEditBottomSheetModule_ContributeTextEditBottomSheet() {
    }

    /**
     * Injector for one instance at a time: create receives that instance, and inject fills its
     * members.
     */
    public interface TextEditBottomSheetSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjectorFactory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    public abstract AndroidInjectorFactory bindAndroidInjectorFactory(TextEditBottomSheetSubcomponent.Factory builder);

}
