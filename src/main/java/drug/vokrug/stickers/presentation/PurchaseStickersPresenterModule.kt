/*
 * Supplies the presenter's Bundle from the purchase dialog fragment's arguments.
 */
package drug.vokrug.stickers.presentation

import android.os.Bundle

class PurchaseStickersPresenterModule {

    fun getBundle(fragment: PurchaseStickersDialogFragment): Bundle {
        // Throws if the fragment was created without arguments.
        return fragment.requireArguments()
    }
}
