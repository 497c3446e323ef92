/*
 * Binds the injector factory for SearchFilterMainBottomSheetFragment. The subcomponent extends
 * AndroidInjector for that fragment, and the abstract method returns its factory as a raw
 * AndroidInjector.Factory. The private constructor stops the abstract holder from being
 * instantiated.
 */
package drug.vokrug.search.presentation.view;

import dagger.android.AndroidInjector;

public abstract class SearchFilterMainBottomSheetFragmentModule_ContributeSearchFilterMainBottomSheetFragment {
    private SearchFilterMainBottomSheetFragmentModule_ContributeSearchFilterMainBottomSheetFragment() {
    }

    public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(SearchFilterMainBottomSheetFragmentSubcomponent.Factory builder);

    public interface SearchFilterMainBottomSheetFragmentSubcomponent extends AndroidInjector<SearchFilterMainBottomSheetFragment> {
        interface Factory extends dagger.android.AndroidInjector.Factory<SearchFilterMainBottomSheetFragment> {
        }
    }
}
