/*
 * Registers a Dagger subcomponent for EventCommentListFragment and binds its builder, under the
 * fragment's class key, into the map of injector factories that Android injection looks up.
 */
package drug.vokrug.activity.mian.events.eventdetails;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = EventCommentListFragment_EventCommentListFragmentModule_GetEventCommentListFragment.EventCommentListFragmentSubcomponent.class
)
public abstract class EventCommentListFragment_EventCommentListFragmentModule_GetEventCommentListFragment {
  /**
   * Private constructor, because the class only holds Dagger bindings.
   */
  private EventCommentListFragment_EventCommentListFragmentModule_GetEventCommentListFragment() {}

  /**
   * The builder serves as the AndroidInjector.Factory for this fragment type.
   */
  @Binds
  @IntoMap
  @ClassKey(EventCommentListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventCommentListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface EventCommentListFragmentSubcomponent extends AndroidInjector<EventCommentListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EventCommentListFragment> {
    }
  }
}
