/*
 * Keeps process-wide static slots for four Dagger subcomponents of the gift screens, each with its
 * own getter, setter and drop method. A subcomponent is visible to callers only after its setter
 * runs. Before that, and again after its drop method, the getter returns null. The four slots are
 * independent, so setting or dropping one never touches the others. A later set simply replaces
 * the earlier instance.
 */
package drug.vokrug.dagger;

import drug.vokrug.gifts.presentation.GiftInfoDialogFragmentModule_GetDialog;
import drug.vokrug.gifts.presentation.GiftUnpackDialogFragmentModule_GetDialog;
import drug.vokrug.gifts.presentation.GiftsCategoriesFragmentModule_GetFragment;
import drug.vokrug.gifts.presentation.GiftsListFragmentModule_GetFragment;

public final class GiftsComponents {
    /**
     * These fields are package-private as well as static, so code in drug.vokrug.dagger can read
     * or write the slots directly, bypassing the accessors below.
     */
    static GiftInfoDialogFragmentModule_GetDialog.GiftInfoDialogFragmentSubcomponent giftInfoDialogFragmentSubcomponent;
    static GiftUnpackDialogFragmentModule_GetDialog.GiftUnpackDialogFragmentSubcomponent giftUnpackDialogFragmentSubcomponent;
    static GiftsListFragmentModule_GetFragment.GiftsListFragmentSubcomponent giftsListFragmentSubcomponent;
    static GiftsCategoriesFragmentModule_GetFragment.GiftsCategoriesFragmentSubcomponent giftsCategoriesFragmentSubcomponent;
    
    /**
     * Returns whatever the last setter call stored, or null if nothing has been set or the slot
     * was dropped, so callers need to handle null.
     */
    public static GiftInfoDialogFragmentModule_GetDialog.GiftInfoDialogFragmentSubcomponent getGiftInfoDialogFragmentSubcomponent() {
        return giftInfoDialogFragmentSubcomponent;
    }

    /**
     * Clears the slot. On an already empty slot it returns at once, so calling it twice, or before
     * any set, has no effect.
     */
    public static void dropGiftInfoDialogFragmentSubcomponent() {
        if (giftInfoDialogFragmentSubcomponent == null) {
            return;
        }

        giftInfoDialogFragmentSubcomponent = null;
    }

    /**
     * Overwrites any earlier instance without checks. Passing null has the same result as the drop
     * method.
     */
    public static void setGiftInfoDialogFragmentSubcomponent(GiftInfoDialogFragmentModule_GetDialog.GiftInfoDialogFragmentSubcomponent giftInfoDialogFragmentSubcomponent) {
        GiftsComponents.giftInfoDialogFragmentSubcomponent = giftInfoDialogFragmentSubcomponent;
    }

    public static GiftUnpackDialogFragmentModule_GetDialog.GiftUnpackDialogFragmentSubcomponent getGiftUnpackDialogFragmentSubcomponent() {
        return giftUnpackDialogFragmentSubcomponent;
    }

    public static void dropGiftUnpackDialogFragmentSubcomponent() {
        if (giftUnpackDialogFragmentSubcomponent == null) {
            return;
        }

        giftUnpackDialogFragmentSubcomponent = null;
    }

    /**
     * Follows the same set, get and drop cycle as the info dialog slot: the getter yields null
     * until this runs.
     */
    public static void setGiftUnpackDialogFragmentSubcomponent(GiftUnpackDialogFragmentModule_GetDialog.GiftUnpackDialogFragmentSubcomponent giftUnpackDialogFragmentSubcomponent) {
        GiftsComponents.giftUnpackDialogFragmentSubcomponent = giftUnpackDialogFragmentSubcomponent;
    }

    public static GiftsListFragmentModule_GetFragment.GiftsListFragmentSubcomponent getGiftsListFragmentSubcomponent() {
        return giftsListFragmentSubcomponent;
    }

    public static void dropGiftsListFragmentSubcomponent() {
        if (giftsListFragmentSubcomponent == null) {
            return;
        }

        giftsListFragmentSubcomponent = null;
    }

    /**
     * Replaces the stored list subcomponent and leaves the categories slot unaffected.
     */
    public static void setGiftsListFragmentSubcomponent(GiftsListFragmentModule_GetFragment.GiftsListFragmentSubcomponent giftsListFragmentSubcomponent) {
        GiftsComponents.giftsListFragmentSubcomponent = giftsListFragmentSubcomponent;
    }

    public static GiftsCategoriesFragmentModule_GetFragment.GiftsCategoriesFragmentSubcomponent getGiftsCategoriesFragmentSubcomponent() {
        return giftsCategoriesFragmentSubcomponent;
    }

    public static void dropGiftsCategoriesFragmentSubcomponent() {
        if (giftsCategoriesFragmentSubcomponent == null) {
            return;
        }

        giftsCategoriesFragmentSubcomponent = null;
    }

    public static void setGiftsCategoriesFragmentSubcomponent(GiftsCategoriesFragmentModule_GetFragment.GiftsCategoriesFragmentSubcomponent giftsCategoriesFragmentSubcomponent) {
        GiftsComponents.giftsCategoriesFragmentSubcomponent = giftsCategoriesFragmentSubcomponent;
    }
}
