/*
 * Declares the Dagger Android binding that injects SearchUsersParamsFragment. It pairs a
 * subcomponent, whose factory creates an injector for one fragment instance, with an abstract
 * method that binds that factory as the fragment's AndroidInjector.Factory. The private
 * constructor keeps the class from being instantiated.
 */
package drug.vokrug.search.dagger;

import dagger.android.AndroidInjector;
import drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsFragment;

public abstract class SearchUsersParamsFragmentModule_GetFragment {

    private SearchUsersParamsFragmentModule_GetFragment() {
    }

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SearchUsersParamsFragmentSubcomponent.Factory factory);

    public interface SearchUsersParamsFragmentSubcomponent
            extends AndroidInjector<SearchUsersParamsFragment> {

        @Override
        void inject(SearchUsersParamsFragment instance);

        interface Factory extends AndroidInjector.Factory<SearchUsersParamsFragment> {
            @Override
            AndroidInjector<SearchUsersParamsFragment> create(SearchUsersParamsFragment instance);
        }
    }
}
