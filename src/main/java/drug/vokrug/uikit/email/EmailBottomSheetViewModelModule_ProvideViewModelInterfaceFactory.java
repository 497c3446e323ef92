/*
 * Supplies an IEmailBottomSheetViewModel by asking the module, with a fragment and a view model
 * factory taken from two providers on each get call. The static provideViewModelInterface does the
 * real work and rejects a null result from the module, so callers of get never see null.
 */
package drug.vokrug.uikit.email;

import dagger.internal.Factory;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class EmailBottomSheetViewModelModule_ProvideViewModelInterfaceFactory implements Factory {
	private final EmailBottomSheetViewModelModule module;
	private final javax.inject.Provider fragmentProvider;
	private final javax.inject.Provider factoryProvider;

	public EmailBottomSheetViewModelModule_ProvideViewModelInterfaceFactory(EmailBottomSheetViewModelModule module, javax.inject.Provider fragmentProvider, javax.inject.Provider factoryProvider) {
		this.module = module;
		this.fragmentProvider = fragmentProvider;
		this.factoryProvider = factoryProvider;
	}

	@Override
	public IEmailBottomSheetViewModel get() {
		// Both providers are queried on every call, and their untyped results are cast to the
		// parameter types the module method expects.
		return provideViewModelInterface(module, (EmailBottomSheet) fragmentProvider.get(), (DaggerViewModelFactory) factoryProvider.get());
	}

	public static EmailBottomSheetViewModelModule_ProvideViewModelInterfaceFactory create(EmailBottomSheetViewModelModule module, javax.inject.Provider fragmentProvider, javax.inject.Provider factoryProvider) {
		return new EmailBottomSheetViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
	}

	public static IEmailBottomSheetViewModel provideViewModelInterface(EmailBottomSheetViewModelModule instance, EmailBottomSheet fragment, DaggerViewModelFactory<EmailBottomSheetViewModel> factory) {
		IEmailBottomSheetViewModel model = instance.provideViewModelInterface(fragment, factory);
		// Throws NullPointerException if the module method returned null.
		dagger.internal.Preconditions.checkNotNullFromProvides(model);
		return model;
	}
}
