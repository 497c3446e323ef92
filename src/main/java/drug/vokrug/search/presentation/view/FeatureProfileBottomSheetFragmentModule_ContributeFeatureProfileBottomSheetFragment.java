/*
 * Contributes an injector for FeatureProfileBottomSheetFragment. Its subcomponent extends
 * AndroidInjector for that fragment, and the abstract method exposes the subcomponent's factory
 * under the raw AndroidInjector.Factory type. The private constructor prevents instantiation.
 */
package drug.vokrug.search.presentation.view;

import dagger.android.AndroidInjector;

public abstract class FeatureProfileBottomSheetFragmentModule_ContributeFeatureProfileBottomSheetFragment {
    private FeatureProfileBottomSheetFragmentModule_ContributeFeatureProfileBottomSheetFragment() {
    }

    public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(FeatureProfileBottomSheetFragmentSubcomponent.Factory builder);

    public interface FeatureProfileBottomSheetFragmentSubcomponent extends AndroidInjector<FeatureProfileBottomSheetFragment> {
        interface Factory extends dagger.android.AndroidInjector.Factory<FeatureProfileBottomSheetFragment> {
        }
    }
}
