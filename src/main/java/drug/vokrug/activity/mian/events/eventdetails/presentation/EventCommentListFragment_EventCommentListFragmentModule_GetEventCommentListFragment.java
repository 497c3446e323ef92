/*
 * Binds the subcomponent factory for EventCommentListFragment as an AndroidInjector.Factory. The
 * private constructor prevents instances. The subcomponent injects a given instance, and its
 * Factory creates the injector from that instance.
 */
package drug.vokrug.activity.mian.events.eventdetails.presentation;

import dagger.android.AndroidInjector;

public abstract class EventCommentListFragment_EventCommentListFragmentModule_GetEventCommentListFragment {
	private EventCommentListFragment_EventCommentListFragmentModule_GetEventCommentListFragment() {}

	public abstract AndroidInjector.Factory bindAndroidInjectorFactory(EventCommentListFragmentSubcomponent.Factory builder);

	public interface EventCommentListFragmentSubcomponent extends AndroidInjector {
		@Override
		void inject(Object instance);

		interface Factory extends AndroidInjector.Factory {
			@Override
			AndroidInjector create(Object instance);
		}
	}
}
