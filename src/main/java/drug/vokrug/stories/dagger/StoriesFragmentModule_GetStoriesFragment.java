/*
 * Holds declarations for a Dagger Android subcomponent whose inject and Factory.create accept any
 * Object, plus an abstract method that binds that Factory as an AndroidInjector.Factory. The
 * private constructor keeps the class from being instantiated.
 */
package drug.vokrug.stories.dagger;

import dagger.android.AndroidInjector;

public abstract class StoriesFragmentModule_GetStoriesFragment {
  private StoriesFragmentModule_GetStoriesFragment() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(StoriesFragmentSubcomponent.Factory builder);

  public interface StoriesFragmentSubcomponent extends AndroidInjector<Object> {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory<Object> {
      @Override
      AndroidInjector<Object> create(Object instance);
    }
  }
}
