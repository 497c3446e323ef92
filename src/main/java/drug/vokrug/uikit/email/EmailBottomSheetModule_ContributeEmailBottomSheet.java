/*
 * Declares an email bottom sheet injector subcomponent, with an abstract binding of its factory to
 * AndroidInjector.Factory.
 */
package drug.vokrug.uikit.email;

public abstract class EmailBottomSheetModule_ContributeEmailBottomSheet {

	/**
	 * The private constructor keeps the class from being subclassed or instantiated.
	 */
	private EmailBottomSheetModule_ContributeEmailBottomSheet() {}

	public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(EmailBottomSheetSubcomponent.Factory factory);

	public interface EmailBottomSheetSubcomponent extends dagger.android.AndroidInjector {
		@Override
		void inject(Object instance);

		interface Factory extends dagger.android.AndroidInjector.Factory {
			@Override
			dagger.android.AndroidInjector create(Object instance);
		}
	}
}
