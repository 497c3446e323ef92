/*
 * Creates EmailBottomSheetViewModel instances from an EmailInteractor taken from a provider.
 */
package drug.vokrug.uikit.email;

import dagger.internal.Factory;

import drug.vokrug.domain.EmailInteractor;

public final class EmailBottomSheetViewModel_Factory implements Factory {
	private final javax.inject.Provider interactorProvider;

	public EmailBottomSheetViewModel_Factory(javax.inject.Provider interactorProvider) {
		this.interactorProvider = interactorProvider;
	}

	@Override
	public EmailBottomSheetViewModel get() {
		// Each get call builds a new view model and asks the provider for the interactor again, so
		// instances are never reused here.
		return newInstance((EmailInteractor) interactorProvider.get());
	}

	public static EmailBottomSheetViewModel_Factory create(javax.inject.Provider interactorProvider) {
		return new EmailBottomSheetViewModel_Factory(interactorProvider);
	}

	public static EmailBottomSheetViewModel newInstance(EmailInteractor interactor) {
		return new EmailBottomSheetViewModel(interactor);
	}
}
