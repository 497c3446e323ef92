/*
 * Reads the gift id, user id and message from the dialog's arguments using the keys the dialog's
 * start method writes. On every start it pushes the gift image and the message to the view, with
 * the message built with smiles. It plays the appear animation only on the first start, and it
 * opens a profile for the stored user id.
 */
package drug.vokrug.gifts.presentation

import android.os.Bundle

import drug.vokrug.IRichTextInteractor
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.user.IUserNavigator

class GiftUnpackPresenter(
    fragmentBundle: Bundle,
    private val userNavigator: IUserNavigator,
    private val richTextInteractor: IRichTextInteractor
) : BaseCleanPresenter<IContractGiftUnpack.IGiftUnpackView>(), IContractGiftUnpack.IGiftUnpackPresenter {

    private var firstAppear = true

    private val giftId = fragmentBundle.getLong(GiftUnpackDialogFragment.GIFT_ID)
    private val userId = fragmentBundle.getLong(GiftUnpackDialogFragment.USER_ID)
    private val message = fragmentBundle.getString(GiftUnpackDialogFragment.MESSAGE)

    override fun onStart() {
        super.onStart()
        view?.setGiftId(giftId)
        view?.setText(richTextInteractor.build(message, IRichTextInteractor.BuildType.SMILES))
        // Later starts skip the animation, so the cover keeps the scale it already reached.
        if (!firstAppear) {
            return
        }
        view?.performAppearAnimation()
        firstAppear = false
    }

    override fun showUser() {
        // Does nothing when the view or its activity is null.
        view?.activity?.let { userNavigator.showProfile(it, userId, "GiftDetail") }
    }
}
