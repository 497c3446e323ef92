/*
 * Declares a Dagger Android subcomponent for injecting instances and an abstract binding of its
 * factory as an AndroidInjector.Factory. The private constructor keeps the holder itself from
 * being instantiated.
 */
package drug.vokrug.activity.mian.events.mvp;

public abstract class EventListFragment_EventListFragmentModule_GetEventListFragment {
  private EventListFragment_EventListFragmentModule_GetEventListFragment() {}

  public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(EventListFragmentSubcomponent.Factory builder);

  public interface EventListFragmentSubcomponent extends dagger.android.AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends dagger.android.AndroidInjector.Factory {
      @Override
      dagger.android.AndroidInjector create(Object instance);
    }
  }
}
