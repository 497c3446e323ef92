/*
 * Declares the gift-unpack view, which takes text, a gift id and an appear-animation request, and
 * its presenter, which offers showUser.
 */
package drug.vokrug.gifts.presentation

import android.text.SpannableString

import drug.vokrug.clean.base.presentation.CleanView

interface IContractGiftUnpack {

    interface IGiftUnpackView : CleanView {
        fun setText(text: SpannableString)
        fun setGiftId(giftId: Long)
        fun performAppearAnimation()
    }

    interface IGiftUnpackPresenter {
        fun showUser()
    }
}
