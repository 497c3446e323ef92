/*
 * The purchasing bottom sheet reads this contract for its view states and for a money check.
 */
package drug.vokrug.uikit.bottomsheet.purchasing

import io.reactivex.Flowable

interface IPurchasingBottomSheetViewModel {

    fun bottomSheetViewStateFlow(): Flowable<PurchasingBottomSheetViewState>

    fun isEnoughMoney(): Boolean
}
