/*
 * Gives Dagger the unpack dialog's arguments as a Bundle, or an empty one when the dialog has
 * none.
 */
package drug.vokrug.gifts.presentation

import android.os.Bundle

import dagger.Module
import dagger.Provides

@Module
class GiftsUnpackPresenterModule {

    @Provides
    fun getBundle(dialogFragment: GiftUnpackDialogFragment): Bundle = dialogFragment.arguments ?: Bundle()
}
