package drug.vokrug.uikit.email;

import ad.c_2;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class EmailBottomSheetViewModelModule_ProvideViewModelInterfaceFactory implements c_2 {
	private final EmailBottomSheetViewModelModule module;
	private final dn.a_2 fragmentProvider;
	private final dn.a_2 factoryProvider;

	public EmailBottomSheetViewModelModule_ProvideViewModelInterfaceFactory(EmailBottomSheetViewModelModule module, dn.a_2 fragmentProvider, dn.a_2 factoryProvider) {
		this.module = module;
		this.fragmentProvider = fragmentProvider;
		this.factoryProvider = factoryProvider;
	}

	/**
	 * Each call reads the fragment and factory from their providers again and asks the module
	 * afresh. No model is cached here.
	 */
	@Override
	public IEmailBottomSheetViewModel get() {
		// The providers are untyped, so a provider yielding the wrong type fails at these casts
		// with ClassCastException.
		return provideViewModelInterface(module, (EmailBottomSheet) fragmentProvider.get(), (DaggerViewModelFactory) factoryProvider.get());
	}

	public static EmailBottomSheetViewModelModule_ProvideViewModelInterfaceFactory create(EmailBottomSheetViewModelModule module, dn.a_2 fragmentProvider, dn.a_2 factoryProvider) {
		return new EmailBottomSheetViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
	}

	/**
	 * This static form lets callers build the model directly without holding provider instances.
	 */
	public static IEmailBottomSheetViewModel provideViewModelInterface(EmailBottomSheetViewModelModule instance, EmailBottomSheet fragment, DaggerViewModelFactory<EmailBottomSheetViewModel> factory) {
		IEmailBottomSheetViewModel model = instance.provideViewModelInterface(fragment, factory);
		a.a_2.h(model);
		return model;
	}
}
