package drug.vokrug.video.dagger;

import zc.a_2;
import zc.b;

public abstract class StreamingGoalsUIModule_ContributeStreamGoalWidgetFragment {

	private StreamingGoalsUIModule_ContributeStreamGoalWidgetFragment() {}

	public abstract a_2 bindAndroidInjectorFactory(
			StreamGoalWidgetFragmentSubcomponent.Factory factory);

	public interface StreamGoalWidgetFragmentSubcomponent extends b {

		@Override
		void inject(Object instance);

		/**
		 * Both inject and create take a plain Object, so the compiler checks nothing about the
		 * instance type.
		 */
		interface Factory extends a_2 {
			@Override
			b create(Object instance);
		}
	}
}
