package drug.vokrug.uikit.email;

public abstract class EmailBottomSheetModule_ContributeEmailBottomSheet {

	/**
	 * The private constructor keeps this declaration holder from being subclassed or instantiated.
	 */
	private EmailBottomSheetModule_ContributeEmailBottomSheet() {}

	public abstract zc.a_2 bindAndroidInjectorFactory(EmailBottomSheetSubcomponent.Factory factory);

	public interface EmailBottomSheetSubcomponent extends zc.b {
		@Override
		void inject(Object instance);

		interface Factory extends zc.a_2 {
			@Override
			zc.b create(Object instance);
		}
	}
}
