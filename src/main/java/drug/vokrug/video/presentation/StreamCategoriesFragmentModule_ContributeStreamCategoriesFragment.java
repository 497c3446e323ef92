/*
 * Declares the Dagger Android binding that gives StreamCategoriesFragment its own subcomponent,
 * whose Factory creates an AndroidInjector for each fragment instance passed to it.
 */
package drug.vokrug.video.presentation;

import dagger.android.AndroidInjector;

public abstract class StreamCategoriesFragmentModule_ContributeStreamCategoriesFragment {
    private StreamCategoriesFragmentModule_ContributeStreamCategoriesFragment() {}

    /**
     * Has no body: it only exposes the subcomponent's Factory as the injector factory for
     * StreamCategoriesFragment.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamCategoriesFragmentSubcomponent.Factory factory);
    
    public interface StreamCategoriesFragmentSubcomponent extends AndroidInjector<StreamCategoriesFragment> {
        @Override
        void inject(StreamCategoriesFragment instance);

        interface Factory extends AndroidInjector.Factory<StreamCategoriesFragment> {
            @Override
            AndroidInjector<StreamCategoriesFragment> create(StreamCategoriesFragment instance);
        }
    }
}
