/*
 * Injects a PurchasingBottomSheet with its IPurchasingBottomSheetViewModel, taken from the
 * provider at injection time and assigned through DaggerBottomSheetDialogFragment's injector.
 * Unlike the sheets above, this one receives the view model itself, not a factory for it.
 */
package drug.vokrug.uikit.bottomsheet.purchasing;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class PurchasingBottomSheet_MembersInjector implements MembersInjector<PurchasingBottomSheet> {
    private final Provider<IPurchasingBottomSheetViewModel> viewModelProvider;

    public PurchasingBottomSheet_MembersInjector(Provider<IPurchasingBottomSheetViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<PurchasingBottomSheet> create(Provider<IPurchasingBottomSheetViewModel> viewModelProvider) {
        return new PurchasingBottomSheet_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(PurchasingBottomSheet instance) {
        DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, this.viewModelProvider.get());
    }
}
