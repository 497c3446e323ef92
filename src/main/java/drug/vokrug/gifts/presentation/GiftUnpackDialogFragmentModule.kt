/*
 * Declares an abstract accessor that returns the gift unpack dialog.
 */
package drug.vokrug.gifts.presentation

abstract class GiftUnpackDialogFragmentModule {

    abstract fun getDialog(): GiftUnpackDialogFragment
}
