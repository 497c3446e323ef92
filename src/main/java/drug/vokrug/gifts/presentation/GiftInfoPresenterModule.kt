/*
 * Supplies the dialog fragment's arguments, or an empty Bundle when none.
 */
package drug.vokrug.gifts.presentation

import android.os.Bundle

class GiftInfoPresenterModule {

    fun getFragmentBundle(fragment: GiftInfoDialogFragment): Bundle =
            fragment.arguments ?: Bundle()

}
