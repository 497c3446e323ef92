package drug.vokrug.uikit.bottomsheet.purchasing

import yl.h

/**
 * isEnoughMoney only picks which statistic the coins button logs.
 */
interface IPurchasingBottomSheetViewModel {

    fun bottomSheetViewStateFlow(): h<PurchasingBottomSheetViewState>

    fun isEnoughMoney(): Boolean
}
