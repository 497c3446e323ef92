package drug.vokrug.video.dagger;

import zc.a_2;
import zc.b;

public abstract class TopFansMessagingFragmentModule_ContributeFragment {

	/**
	 * Private constructor: no instances and no outside subclasses, so bindAndroidInjectorFactory
	 * stays a bare declaration.
	 */
	private TopFansMessagingFragmentModule_ContributeFragment() {}

	public abstract a_2 bindAndroidInjectorFactory(
			TopFansMessagingBsFragmentSubcomponent.Factory factory);

	public interface TopFansMessagingBsFragmentSubcomponent extends b {

		@Override
		void inject(Object instance);

		interface Factory extends a_2 {
			@Override
			b create(Object instance);
		}
	}
}
