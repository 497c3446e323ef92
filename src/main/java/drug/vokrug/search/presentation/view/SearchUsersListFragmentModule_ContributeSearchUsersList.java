package drug.vokrug.search.presentation.view;

import dagger.android.AndroidInjector;

public abstract class SearchUsersListFragmentModule_ContributeSearchUsersList {
    private SearchUsersListFragmentModule_ContributeSearchUsersList() {
    }

    /**
     * Returns the raw AndroidInjector.Factory type, so the SearchUsersListFragment type argument is not kept in
     * the signature.
     */
    public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(SearchUsersListFragmentSubcomponent.Factory builder);

    public interface SearchUsersListFragmentSubcomponent extends AndroidInjector<SearchUsersListFragment> {
        interface Factory extends dagger.android.AndroidInjector.Factory<SearchUsersListFragment> {
        }
    }
}
