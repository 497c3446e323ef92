package drug.vokrug.uikit.email;

import ad.c_2;

import drug.vokrug.domain.EmailInteractor;

public final class EmailBottomSheetViewModel_Factory implements c_2 {
	private final dn.a_2 interactorProvider;

	public EmailBottomSheetViewModel_Factory(dn.a_2 interactorProvider) {
		this.interactorProvider = interactorProvider;
	}

	/**
	 * Every call fetches an interactor and builds a new view model. This factory keeps no
	 * instance.
	 */
	@Override
	public EmailBottomSheetViewModel get() {
		return newInstance((EmailInteractor) interactorProvider.get());
	}

	public static EmailBottomSheetViewModel_Factory create(dn.a_2 interactorProvider) {
		return new EmailBottomSheetViewModel_Factory(interactorProvider);
	}

	/**
	 * This static form creates the view model directly from a given interactor.
	 */
	public static EmailBottomSheetViewModel newInstance(EmailInteractor interactor) {
		return new EmailBottomSheetViewModel(interactor);
	}
}
