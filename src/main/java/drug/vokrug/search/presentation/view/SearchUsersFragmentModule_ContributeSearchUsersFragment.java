/*
 * Declares the injector subcomponent for SearchUsersFragment, whose nested Factory adds no
 * methods, and binds that factory under the raw AndroidInjector.Factory type.
 */
package drug.vokrug.search.presentation.view;

import dagger.android.AndroidInjector;

public abstract class SearchUsersFragmentModule_ContributeSearchUsersFragment {
    private SearchUsersFragmentModule_ContributeSearchUsersFragment() {
    }

    public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(SearchUsersFragmentSubcomponent.Factory builder);

    public interface SearchUsersFragmentSubcomponent extends AndroidInjector<SearchUsersFragment> {
        interface Factory extends dagger.android.AndroidInjector.Factory<SearchUsersFragment> {
        }
    }
}
