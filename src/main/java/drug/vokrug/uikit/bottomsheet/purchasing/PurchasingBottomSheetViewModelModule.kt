/*
 * Supplies the purchasing bottom sheet's view model and its constructor values, reading each from
 * the fragment's arguments with a fallback when the key or the bundle is missing. Enum values are
 * stored as ordinals, so the order of the Type and PaidServiceTypes constants must match what the
 * caller stored.
 */
package drug.vokrug.uikit.bottomsheet.purchasing

import androidx.lifecycle.ViewModelProvider

import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.domain.ResourcesProviderImpl
import drug.vokrug.uikit.IResourcesProvider

class PurchasingBottomSheetViewModelModule {

    /**
     * Scoped to the fragment, so ViewModelProvider returns the same instance for that fragment's
     * lifetime.
     */
    fun provideViewModel(
        fragment: PurchasingBottomSheet,
        factory: DaggerViewModelFactory<PurchasingBottomSheetViewModelImpl>
    ): IPurchasingBottomSheetViewModel =
        ViewModelProvider(fragment, factory).get(PurchasingBottomSheetViewModelImpl::class.java)

    fun providePrice(fragment: PurchasingBottomSheet): Long =
        fragment.arguments?.getLong("drug.vokrug.uikit.bottomsheet.PRICE") ?: 0L

    fun provideResourcesProvider(fragment: PurchasingBottomSheet): IResourcesProvider =
        ResourcesProviderImpl(fragment.requireContext())

    /**
     * A missing key or bundle gives ordinal 0; an ordinal outside the enum falls back to
     * GETTING_REWARDED_ACTION.
     */
    fun provideBottomSheetType(fragment: PurchasingBottomSheet): PurchasingBottomSheet.Type =
        PurchasingBottomSheet.Type
            .values()
            .firstOrNull { type ->
                type.ordinal == (fragment.arguments?.getInt("drug.vokrug.uikit.bottomsheet.TYPE") ?: 0)
            } ?: PurchasingBottomSheet.Type.GETTING_REWARDED_ACTION

    /**
     * Uses the same ordinal lookup; out-of-range values fall back to VOTE.
     */
    fun providePaidServiceType(fragment: PurchasingBottomSheet): PaidServiceTypes =
        PaidServiceTypes
            .values()
            .firstOrNull { type ->
                type.ordinal == (fragment.arguments?.getInt("drug.vokrug.uikit.bottomsheet.PAID_SERVICE_TYPE") ?: 0)
            } ?: PaidServiceTypes.VOTE

    fun provideStatSource(fragment: PurchasingBottomSheet): String =
        fragment.arguments?.getString("drug.vokrug.uikit.bottomsheet.STAT_SOURCE") ?: "MegaChat"
}
