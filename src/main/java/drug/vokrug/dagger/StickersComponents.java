/*
 * Holds a single process-wide static slot for the Dagger subcomponent of the purchase stickers
 * dialog. The setter fills the slot, the getter returns it and the drop method empties it. The
 * getter returns null before the first set and after a drop, so callers must set first.
 */
package drug.vokrug.dagger;

import drug.vokrug.stickers.presentation.PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment;

public final class StickersComponents {
    static PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment.PurchaseStickersDialogFragmentSubcomponent purchaseStickersDialogFragmentSubcomponent;

    public static PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment.PurchaseStickersDialogFragmentSubcomponent getPurchaseStickersDialogFragmentSubcomponent() {
        return purchaseStickersDialogFragmentSubcomponent;
    }

    /**
     * Does nothing when the slot is already empty.
     */
    public static void dropPurchaseStickersDialogFragmentSubcomponent() {
        if (purchaseStickersDialogFragmentSubcomponent == null) {
            return;
        }
        purchaseStickersDialogFragmentSubcomponent = null;
    }

    public static void setPurchaseStickersDialogFragmentSubcomponent(PurchaseStickersDialogFragmentModule_PurchaseStickersDialogFragment.PurchaseStickersDialogFragmentSubcomponent purchaseStickersDialogFragmentSubcomponent) {
        StickersComponents.purchaseStickersDialogFragmentSubcomponent = purchaseStickersDialogFragmentSubcomponent;
    }
}
