/*
 * Declares the injector subcomponent for SearchUsersFilterFragment and binds its factory as a raw
 * AndroidInjector.Factory. The private constructor keeps the abstract holder from being
 * instantiated.
 */
package drug.vokrug.search.presentation.view;

import dagger.android.AndroidInjector;

public abstract class SearchUsersFilterFragmentModule_ContributeSearchUsersFilterFragment {
    private SearchUsersFilterFragmentModule_ContributeSearchUsersFilterFragment() {
    }

    public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(SearchUsersFilterFragmentSubcomponent.Factory builder);

    public interface SearchUsersFilterFragmentSubcomponent extends AndroidInjector<SearchUsersFilterFragment> {
        interface Factory extends dagger.android.AndroidInjector.Factory<SearchUsersFilterFragment> {
        }
    }
}
