package drug.vokrug.search.presentation.view;

import zc.AndroidInjector;

/**
 * Abstract with a private constructor, so it is never instantiated. It only carries the binding.
 */
public abstract class SearchUsersFragmentModule_ContributeSearchUsersFragment {
    private SearchUsersFragmentModule_ContributeSearchUsersFragment() {
    }

    public abstract zc.Factory bindAndroidInjectorFactory(SearchUsersFragmentSubcomponent.Factory builder);

    public interface SearchUsersFragmentSubcomponent extends AndroidInjector<SearchUsersFragment> {
        interface Factory extends zc.Factory<SearchUsersFragment> {
        }
    }
}
