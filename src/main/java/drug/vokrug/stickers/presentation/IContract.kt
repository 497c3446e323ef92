/*
 * Defines both sides of the purchase-stickers screen: the presenter receives the two button
 * clicks, and the clean view offers setters the presenter uses to show prices, stickers and
 * labels, and to close the dialog.
 */
package drug.vokrug.stickers.presentation

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.uikit.widget.keyboard.chat.StickerViewItem

interface IContract {

    interface IPurchaseStickersPresenter {

        fun buyClicked()
        fun getFreeClicked()
    }

    interface IPurchaseStickersCleanView : CleanView {

        fun setVisibleGetFreeButton(visible: Boolean)

        fun setVisiblePriceText(visible: Boolean)

        fun setPriceText(priceText: String)

        fun setPurchaseButtonText(text: String)

        fun submitData(list: List<StickerViewItem>)

        fun dismissDialog()

    }
}
