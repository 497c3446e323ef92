package drug.vokrug.search.presentation.view;

import zc.AndroidInjector;

/**
 * Abstract class with a private constructor: no outside class can extend or create it, so it only
 * declares a binding.
 */
public abstract class SearchFilterMainBottomSheetFragmentModule_ContributeSearchFilterMainBottomSheetFragment {
    private SearchFilterMainBottomSheetFragmentModule_ContributeSearchFilterMainBottomSheetFragment() {
    }

    public abstract zc.Factory bindAndroidInjectorFactory(SearchFilterMainBottomSheetFragmentSubcomponent.Factory builder);

    public interface SearchFilterMainBottomSheetFragmentSubcomponent extends AndroidInjector<SearchFilterMainBottomSheetFragment> {
        interface Factory extends zc.Factory<SearchFilterMainBottomSheetFragment> {
        }
    }
}
