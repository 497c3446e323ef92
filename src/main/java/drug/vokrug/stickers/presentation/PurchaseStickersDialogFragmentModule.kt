/*
 * Declares one abstract method that yields a PurchaseStickersDialogFragment, for subclasses to
 * supply.
 */
package drug.vokrug.stickers.presentation

abstract class PurchaseStickersDialogFragmentModule {

    abstract fun purchaseStickersDialogFragment(): PurchaseStickersDialogFragment
}
