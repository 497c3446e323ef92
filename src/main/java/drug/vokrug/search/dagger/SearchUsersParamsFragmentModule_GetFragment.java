package drug.vokrug.search.dagger;

import zc.a_2;
import zc.b;

/**
 * Abstract with a private constructor, so it is never instantiated. It only declares the binding.
 */
public abstract class SearchUsersParamsFragmentModule_GetFragment {

    private SearchUsersParamsFragmentModule_GetFragment() {
    }

    public abstract a_2 bindAndroidInjectorFactory(SearchUsersParamsFragmentSubcomponent.Factory factory);

    /**
     * Both inject and create take Object rather than a specific fragment type.
     */
    public interface SearchUsersParamsFragmentSubcomponent
            extends b<Object> {

        @Override
        void inject(Object instance);

        interface Factory extends a_2<Object> {
            @Override
            b<Object> create(Object instance);
        }
    }
}
