package drug.vokrug.video.dagger;

import zc.a_2;
import zc.b;

/**
 * Private constructor: nothing outside this class can instantiate or extend it, so the abstract
 * binding is never implemented.
 */
public abstract class StreamingGoalsUIModule_ContributeStreamGoalCompletedAnimationFragment {

	private StreamingGoalsUIModule_ContributeStreamGoalCompletedAnimationFragment() {}

	public abstract a_2 bindAndroidInjectorFactory(
			StreamGoalCompletedAnimationFragmentSubcomponent.Factory factory);

	public interface StreamGoalCompletedAnimationFragmentSubcomponent extends b {

		@Override
		void inject(Object instance);

		/**
		 * create accepts any Object and returns the base type b rather than this subcomponent
		 * interface.
		 */
		interface Factory extends a_2 {
			@Override
			b create(Object instance);
		}
	}
}
