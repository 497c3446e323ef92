package drug.vokrug.activity.mian.events.mvp;

/**
 * Holder binding the EventListFragment subcomponent factory; the private constructor blocks
 * instantiation.
 */
public abstract class EventListFragment_EventListFragmentModule_GetEventListFragment {
  private EventListFragment_EventListFragmentModule_GetEventListFragment() {}

  public abstract zc.a_2 bindAndroidInjectorFactory(EventListFragmentSubcomponent.Factory builder);

  public interface EventListFragmentSubcomponent extends zc.b {
    @Override
    void inject(Object instance);

    interface Factory extends zc.a_2 {
      @Override
      zc.b create(Object instance);
    }
  }
}
