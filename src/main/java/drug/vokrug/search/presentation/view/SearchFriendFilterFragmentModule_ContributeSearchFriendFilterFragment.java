package drug.vokrug.search.presentation.view;

import dagger.android.AndroidInjector;

public abstract class SearchFriendFilterFragmentModule_ContributeSearchFriendFilterFragment {
    private SearchFriendFilterFragmentModule_ContributeSearchFriendFilterFragment() {
    }

    /**
     * Exposes the friend-filter subcomponent's factory as a raw AndroidInjector.Factory. The nested Factory
     * interface adds no methods.
     */
    public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(SearchFriendFilterFragmentSubcomponent.Factory builder);

    public interface SearchFriendFilterFragmentSubcomponent extends AndroidInjector<SearchFriendFilterFragment> {
        interface Factory extends dagger.android.AndroidInjector.Factory<SearchFriendFilterFragment> {
        }
    }
}
