/*
 * Declares the injector binding for StreamsListFragment: a subcomponent whose factory injects the
 * fragment, and an abstract method that exposes that factory as a generic AndroidInjector.Factory.
 */
package drug.vokrug.video.presentation.streamslist;

import dagger.android.AndroidInjector;

public abstract class StreamsListFragmentModule_GetFragment {
    private StreamsListFragmentModule_GetFragment() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamsListFragmentSubcomponent.Factory builder);

    public interface StreamsListFragmentSubcomponent extends AndroidInjector<StreamsListFragment> {
        interface Factory extends AndroidInjector.Factory<StreamsListFragment> {}
    }
}
