/*
 * Opens the sticker-pack purchase dialog for callers of IStickerNavigator, passing the pack id,
 * source and dismiss callback straight to the dialog's show helper.
 */
package drug.vokrug.stickers.navigator

import androidx.fragment.app.FragmentActivity
import drug.vokrug.sticker.IStickerNavigator
import drug.vokrug.stickers.presentation.PurchaseStickersDialogFragment

class StickerNavigatorImpl : IStickerNavigator {

    override fun purchaseStickerPack(activity: FragmentActivity?, packId: Long, source: String, onDismiss: () -> Unit) {
        // With a null activity nothing is shown and onDismiss is never called.
        activity?.supportFragmentManager?.let { fragmentManager ->
            PurchaseStickersDialogFragment.showPurchaseDialog(fragmentManager, packId, source, onDismiss)
        }
    }
}
