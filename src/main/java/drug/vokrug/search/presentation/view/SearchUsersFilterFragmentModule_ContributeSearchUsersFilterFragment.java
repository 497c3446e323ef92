package drug.vokrug.search.presentation.view;

import zc.AndroidInjector;

public abstract class SearchUsersFilterFragmentModule_ContributeSearchUsersFilterFragment {
    private SearchUsersFilterFragmentModule_ContributeSearchUsersFilterFragment() {
    }

    public abstract zc.Factory bindAndroidInjectorFactory(SearchUsersFilterFragmentSubcomponent.Factory builder);

    /**
     * The subcomponent declares no members of its own. Everything comes from
     * AndroidInjector<SearchUsersFilterFragment>.
     */
    public interface SearchUsersFilterFragmentSubcomponent extends AndroidInjector<SearchUsersFilterFragment> {
        interface Factory extends zc.Factory<SearchUsersFilterFragment> {
        }
    }
}
