package drug.vokrug.video.dagger;

import dagger.android.AndroidInjector;

/**
 * Private constructor: nothing outside this class can instantiate or extend it, so the abstract
 * binding is never implemented.
 */
public abstract class StreamingGoalsUIModule_ContributeStreamGoalCompletedAnimationFragment {

	private StreamingGoalsUIModule_ContributeStreamGoalCompletedAnimationFragment() {}

	public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
			StreamGoalCompletedAnimationFragmentSubcomponent.Factory factory);

	public interface StreamGoalCompletedAnimationFragmentSubcomponent extends AndroidInjector {

		@Override
		void inject(Object instance);

		/**
		 * create accepts any Object and returns the base type AndroidInjector rather than this subcomponent
		 * interface.
		 */
		interface Factory extends AndroidInjector.Factory {
			@Override
			AndroidInjector create(Object instance);
		}
	}
}
