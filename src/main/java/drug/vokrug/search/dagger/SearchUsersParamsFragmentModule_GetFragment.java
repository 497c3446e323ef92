package drug.vokrug.search.dagger;

import dagger.android.AndroidInjector;

/**
 * Abstract with a private constructor, so it is never instantiated. It only declares the binding.
 */
public abstract class SearchUsersParamsFragmentModule_GetFragment {

    private SearchUsersParamsFragmentModule_GetFragment() {
    }

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SearchUsersParamsFragmentSubcomponent.Factory factory);

    /**
     * Both inject and create take Object rather than a specific fragment type.
     */
    public interface SearchUsersParamsFragmentSubcomponent
            extends AndroidInjector<Object> {

        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory<Object> {
            @Override
            AndroidInjector<Object> create(Object instance);
        }
    }
}
