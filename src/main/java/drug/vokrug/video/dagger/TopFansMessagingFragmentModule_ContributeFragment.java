/*
 * Exposes a Dagger Android binding: the nested subcomponent's Factory is bound as an
 * AndroidInjector.Factory, whose create takes an instance and returns an injector that inject then
 * applies to that instance.
 */
package drug.vokrug.video.dagger;

import dagger.android.AndroidInjector;

public abstract class TopFansMessagingFragmentModule_ContributeFragment {

	private TopFansMessagingFragmentModule_ContributeFragment() {}

	public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
			TopFansMessagingBsFragmentSubcomponent.Factory factory);

	public interface TopFansMessagingBsFragmentSubcomponent extends AndroidInjector {

		@Override
		void inject(Object instance);

		interface Factory extends AndroidInjector.Factory {
			@Override
			AndroidInjector create(Object instance);
		}
	}
}
