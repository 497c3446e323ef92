/*
 * Contract through which the presenter shows or hides the diamond balance and supplies the gift
 * list.
 */
package drug.vokrug.video.presentation.bottomsheet

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.video.domain.StreamGift

interface IGiftsChooseView : CleanView {
    fun setDiamondsBalanceVisible(visible: Boolean)
    fun submitGifts(list: List<StreamGift>)
}
