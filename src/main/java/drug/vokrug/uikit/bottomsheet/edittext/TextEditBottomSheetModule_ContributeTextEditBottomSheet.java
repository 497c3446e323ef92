/*
 * Declares an AndroidInjector subcomponent whose inject and create both accept any Object, and an
 * abstract method that exposes that subcomponent's Factory as a plain AndroidInjector.Factory for
 * dagger.android to bind.
 */
package drug.vokrug.uikit.bottomsheet.edittext;

import dagger.android.AndroidInjector;

public abstract class TextEditBottomSheetModule_ContributeTextEditBottomSheet {
    /**
     * The private constructor means this holder of declarations can never be instantiated.
     */
    private TextEditBottomSheetModule_ContributeTextEditBottomSheet() {
    }

    public interface TextEditBottomSheetSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(TextEditBottomSheetSubcomponent.Factory builder);

}
