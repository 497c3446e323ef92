/*
 * Keeps one Dagger subcomponent instance for each of twelve wish-feature fragment types in static
 * fields, so code that did not create a subcomponent can still reach it. Each slot has three
 * static methods: a setter that stores an instance, a getter that reads it, and a drop method that
 * clears it back to null. The slots are independent of each other and share no other state. A
 * getter returns null until its setter has run, and again after its drop method, so callers must
 * set a slot before they read it.
 */
package drug.vokrug.dagger;

import drug.vokrug.wish.presentation.view.WishCardBigMapViewFragmentModule_ContributeWishCardBigMapViewFragment;
import drug.vokrug.wish.presentation.view.WishCardBottomSheetFragmentModule_ContributeWishCardBottomSheetFragment;
import drug.vokrug.wish.presentation.view.WishCardGalleryViewFragmentModule_ContributeWishCardGalleryViewFragment;
import drug.vokrug.wish.presentation.view.WishClusterWishListBottomSheetFragmentModule_ContributeWishClusterWishListBottomSheetFragment;
import drug.vokrug.wish.presentation.view.WishConstructorBottomSheetFragmentModule_ContributeWishConstructorBottomSheetFragment;
import drug.vokrug.wish.presentation.view.WishConstructorMapPointFragmentModule_ContributeWishConstructorMapPointFragment;
import drug.vokrug.wish.presentation.view.WishConstructorOutFilterFragmentModule_ContributeWishConstructorOutFilterFragment;
import drug.vokrug.wish.presentation.view.WishConstructorTypeListFragmentModule_ContributeWishConstructorTypeListFragment;
import drug.vokrug.wish.presentation.view.WishInFilterBottomSheetFragmentModule_ContributeWishInFilterBottomSheetFragment;
import drug.vokrug.wish.presentation.view.WishMainFragmentModule_ContributeWishMainFragment;
import drug.vokrug.wish.presentation.view.WishMapFragmentModule_ContributeWishMapFragment;
import drug.vokrug.wish.presentation.view.WishNearestListDialogFragmentModule_ContributeWishNearestListDialogFragment;

/**
 * The class is final and has only static members, so all state lives in one process-wide copy per
 * slot rather than in instances.
 */
public final class WishComponents  {
    /**
     * The field is package-private, so code in this package can read or overwrite it directly
     * without going through the accessors below.
     */
    static WishInFilterBottomSheetFragmentModule_ContributeWishInFilterBottomSheetFragment.WishInFilterBottomSheetFragmentSubcomponent wishInFilterBottomSheetFragmentSubcomponent;

    /**
     * Returns whatever was last stored, with no fallback or creation, so a caller that runs before
     * the setter, or after the drop method, gets null.
     */
    public static WishInFilterBottomSheetFragmentModule_ContributeWishInFilterBottomSheetFragment.WishInFilterBottomSheetFragmentSubcomponent getWishInFilterBottomSheetFragmentSubcomponent() {
        return wishInFilterBottomSheetFragmentSubcomponent;
    }

    /**
     * Clears the slot so the held subcomponent is no longer referenced from here; calling it again
     * when the slot is already empty does nothing.
     */
    public static void dropWishInFilterBottomSheetFragmentSubcomponent() {
        // The early return only skips a redundant write: the field ends up null on either path, so
        // the drop can be called any number of times.
        if (wishInFilterBottomSheetFragmentSubcomponent == null) return; 
        
        wishInFilterBottomSheetFragmentSubcomponent = null;
    }

    /**
     * Replaces any instance already held without checking it, so the most recent call wins;
     * passing null has the same effect as the drop method.
     */
    public static void setWishInFilterBottomSheetFragmentSubcomponent(WishInFilterBottomSheetFragmentModule_ContributeWishInFilterBottomSheetFragment.WishInFilterBottomSheetFragmentSubcomponent wishInFilterBottomSheetFragmentSubcomponent) {
        WishComponents.wishInFilterBottomSheetFragmentSubcomponent = wishInFilterBottomSheetFragmentSubcomponent;
    }
    
    /**
     * Slot for the wish card bottom-sheet fragment's subcomponent; it is null from class load
     * until its setter runs.
     */
    static WishCardBottomSheetFragmentModule_ContributeWishCardBottomSheetFragment.WishCardBottomSheetFragmentSubcomponent wishCardBottomSheetFragmentSubcomponent;

    public static WishCardBottomSheetFragmentModule_ContributeWishCardBottomSheetFragment.WishCardBottomSheetFragmentSubcomponent getWishCardBottomSheetFragmentSubcomponent() {
        return wishCardBottomSheetFragmentSubcomponent;
    }

    /**
     * Safe to call on an empty slot; afterwards the getter above returns null until the setter is
     * called again.
     */
    public static void dropWishCardBottomSheetFragmentSubcomponent() {
        if (wishCardBottomSheetFragmentSubcomponent == null) return; 
        
        wishCardBottomSheetFragmentSubcomponent = null;
    }

    /**
     * A second call overwrites the first instance, and nothing here keeps or releases the old one.
     */
    public static void setWishCardBottomSheetFragmentSubcomponent(WishCardBottomSheetFragmentModule_ContributeWishCardBottomSheetFragment.WishCardBottomSheetFragmentSubcomponent wishCardBottomSheetFragmentSubcomponent) {
        WishComponents.wishCardBottomSheetFragmentSubcomponent = wishCardBottomSheetFragmentSubcomponent;
    }
    
    /**
     * Slot for the wish map fragment's subcomponent, read through the getter below and cleared by
     * the drop method.
     */
    static WishMapFragmentModule_ContributeWishMapFragment.WishMapFragmentSubcomponent wishMapFragmentSubcomponent;

    public static WishMapFragmentModule_ContributeWishMapFragment.WishMapFragmentSubcomponent getWishMapFragmentSubcomponent() {
        return wishMapFragmentSubcomponent;
    }

    /**
     * Same pattern as the other drop methods: a null slot returns at once, and otherwise it is set
     * to null.
     */
    public static void dropWishMapFragmentSubcomponent() {
        if (wishMapFragmentSubcomponent == null) return; 
        
        wishMapFragmentSubcomponent = null;
    }

    /**
     * The static field is qualified with the class name because the parameter has the same name
     * and would otherwise hide it.
     */
    public static void setWishMapFragmentSubcomponent(WishMapFragmentModule_ContributeWishMapFragment.WishMapFragmentSubcomponent wishMapFragmentSubcomponent) {
        WishComponents.wishMapFragmentSubcomponent = wishMapFragmentSubcomponent;
    }
    
    /**
     * Slot for the nearest-wishes list dialog fragment's subcomponent; like every slot here it
     * starts as null.
     */
    static WishNearestListDialogFragmentModule_ContributeWishNearestListDialogFragment.WishNearestListDialogFragmentSubcomponent wishNearestListDialogFragmentSubcomponent;

    public static WishNearestListDialogFragmentModule_ContributeWishNearestListDialogFragment.WishNearestListDialogFragmentSubcomponent getWishNearestListDialogFragmentSubcomponent() {
        return wishNearestListDialogFragmentSubcomponent;
    }

    /**
     * After this runs, the getter above yields null, so code reading the slot later must handle
     * that or set it again first.
     */
    public static void dropWishNearestListDialogFragmentSubcomponent() {
        if (wishNearestListDialogFragmentSubcomponent == null) return; 
        
        wishNearestListDialogFragmentSubcomponent = null;
    }

    /**
     * Stores the argument as is; there is no null check, so a null argument leaves the slot empty.
     */
    public static void setWishNearestListDialogFragmentSubcomponent(WishNearestListDialogFragmentModule_ContributeWishNearestListDialogFragment.WishNearestListDialogFragmentSubcomponent wishNearestListDialogFragmentSubcomponent) {
        WishComponents.wishNearestListDialogFragmentSubcomponent = wishNearestListDialogFragmentSubcomponent;
    }
    
    /**
     * Slot for the wish constructor bottom-sheet fragment's subcomponent.
     */
    static WishConstructorBottomSheetFragmentModule_ContributeWishConstructorBottomSheetFragment.WishConstructorBottomSheetFragmentSubcomponent wishConstructorBottomSheetFragmentSubcomponent;

    public static WishConstructorBottomSheetFragmentModule_ContributeWishConstructorBottomSheetFragment.WishConstructorBottomSheetFragmentSubcomponent getWishConstructorBottomSheetFragmentSubcomponent() {
        return wishConstructorBottomSheetFragmentSubcomponent;
    }

    /**
     * Idempotent: two calls in a row leave the slot null exactly as one call does.
     */
    public static void dropWishConstructorBottomSheetFragmentSubcomponent() {
        if (wishConstructorBottomSheetFragmentSubcomponent == null) return; 
        
        wishConstructorBottomSheetFragmentSubcomponent = null;
    }

    /**
     * Last writer wins, so if two callers set this slot, the getter returns the second one's
     * instance.
     */
    public static void setWishConstructorBottomSheetFragmentSubcomponent(WishConstructorBottomSheetFragmentModule_ContributeWishConstructorBottomSheetFragment.WishConstructorBottomSheetFragmentSubcomponent wishConstructorBottomSheetFragmentSubcomponent) {
        WishComponents.wishConstructorBottomSheetFragmentSubcomponent = wishConstructorBottomSheetFragmentSubcomponent;
    }
    
    /**
     * Slot for the subcomponent of the bottom sheet that lists the wishes of a cluster.
     */
    static WishClusterWishListBottomSheetFragmentModule_ContributeWishClusterWishListBottomSheetFragment.WishClusterWishListBottomSheetFragmentSubcomponent wishClusterWishListBottomSheetFragmentSubcomponent;

    public static WishClusterWishListBottomSheetFragmentModule_ContributeWishClusterWishListBottomSheetFragment.WishClusterWishListBottomSheetFragmentSubcomponent getWishClusterWishListBottomSheetFragmentSubcomponent() {
        return wishClusterWishListBottomSheetFragmentSubcomponent;
    }

    /**
     * The drop touches only this slot; the other eleven keep their values.
     */
    public static void dropWishClusterWishListBottomSheetFragmentSubcomponent() {
        if (wishClusterWishListBottomSheetFragmentSubcomponent == null) return; 
        
        wishClusterWishListBottomSheetFragmentSubcomponent = null;
    }

    /**
     * The stored reference stays until the drop method or another setter call changes it, since
     * nothing else in this class writes the field.
     */
    public static void setWishClusterWishListBottomSheetFragmentSubcomponent(WishClusterWishListBottomSheetFragmentModule_ContributeWishClusterWishListBottomSheetFragment.WishClusterWishListBottomSheetFragmentSubcomponent wishClusterWishListBottomSheetFragmentSubcomponent) {
        WishComponents.wishClusterWishListBottomSheetFragmentSubcomponent = wishClusterWishListBottomSheetFragmentSubcomponent;
    }
    
    /**
     * Slot for the wish card gallery fragment's subcomponent.
     */
    static WishCardGalleryViewFragmentModule_ContributeWishCardGalleryViewFragment.WishCardGalleryViewFragmentSubcomponent wishCardGalleryViewFragmentSubcomponent;

    public static WishCardGalleryViewFragmentModule_ContributeWishCardGalleryViewFragment.WishCardGalleryViewFragmentSubcomponent getWishCardGalleryViewFragmentSubcomponent() {
        return wishCardGalleryViewFragmentSubcomponent;
    }

    /**
     * Clearing here does not affect the related card bottom-sheet or big-map slots, which have
     * their own drop methods.
     */
    public static void dropWishCardGalleryViewFragmentSubcomponent() {
        if (wishCardGalleryViewFragmentSubcomponent == null) return; 
        
        wishCardGalleryViewFragmentSubcomponent = null;
    }

    /**
     * Overwrites without comparison, so setting the same instance twice is harmless and leaves the
     * slot unchanged.
     */
    public static void setWishCardGalleryViewFragmentSubcomponent(WishCardGalleryViewFragmentModule_ContributeWishCardGalleryViewFragment.WishCardGalleryViewFragmentSubcomponent wishCardGalleryViewFragmentSubcomponent) {
        WishComponents.wishCardGalleryViewFragmentSubcomponent = wishCardGalleryViewFragmentSubcomponent;
    }
    
    /**
     * Slot for the wish constructor out-filter fragment's subcomponent.
     */
    static WishConstructorOutFilterFragmentModule_ContributeWishConstructorOutFilterFragment.WishConstructorOutFilterFragmentSubcomponent wishConstructorOutFilterFragmentSubcomponent;

    public static WishConstructorOutFilterFragmentModule_ContributeWishConstructorOutFilterFragment.WishConstructorOutFilterFragmentSubcomponent getWishConstructorOutFilterFragmentSubcomponent() {
        return wishConstructorOutFilterFragmentSubcomponent;
    }

    /**
     * Returns early when empty; otherwise it nulls the field, and the getter then returns null.
     */
    public static void dropWishConstructorOutFilterFragmentSubcomponent() {
        if (wishConstructorOutFilterFragmentSubcomponent == null) return; 
        
        wishConstructorOutFilterFragmentSubcomponent = null;
    }

    /**
     * Accepts any instance of the nested subcomponent type, including null.
     */
    public static void setWishConstructorOutFilterFragmentSubcomponent(WishConstructorOutFilterFragmentModule_ContributeWishConstructorOutFilterFragment.WishConstructorOutFilterFragmentSubcomponent wishConstructorOutFilterFragmentSubcomponent) {
        WishComponents.wishConstructorOutFilterFragmentSubcomponent = wishConstructorOutFilterFragmentSubcomponent;
    }
    
    /**
     * Slot for the wish card big-map fragment's subcomponent.
     */
    static WishCardBigMapViewFragmentModule_ContributeWishCardBigMapViewFragment.WishCardBigMapViewFragmentSubcomponent wishCardBigMapViewFragmentSubcomponent;

    public static WishCardBigMapViewFragmentModule_ContributeWishCardBigMapViewFragment.WishCardBigMapViewFragmentSubcomponent getWishCardBigMapViewFragmentSubcomponent() {
        return wishCardBigMapViewFragmentSubcomponent;
    }

    /**
     * After the drop, a read through the getter gives null, just as it does before the first set.
     */
    public static void dropWishCardBigMapViewFragmentSubcomponent() {
        if (wishCardBigMapViewFragmentSubcomponent == null) return; 
        
        wishCardBigMapViewFragmentSubcomponent = null;
    }

    /**
     * Replaces the current value; the drop method is not needed before a new set.
     */
    public static void setWishCardBigMapViewFragmentSubcomponent(WishCardBigMapViewFragmentModule_ContributeWishCardBigMapViewFragment.WishCardBigMapViewFragmentSubcomponent wishCardBigMapViewFragmentSubcomponent) {
        WishComponents.wishCardBigMapViewFragmentSubcomponent = wishCardBigMapViewFragmentSubcomponent;
    }
    
    /**
     * Slot for the wish constructor map-point fragment's subcomponent.
     */
    static WishConstructorMapPointFragmentModule_ContributeWishConstructorMapPointFragment.WishConstructorMapPointFragmentSubcomponent wishConstructorMapPointFragmentSubcomponent;

    public static WishConstructorMapPointFragmentModule_ContributeWishConstructorMapPointFragment.WishConstructorMapPointFragmentSubcomponent getWishConstructorMapPointFragmentSubcomponent() {
        return wishConstructorMapPointFragmentSubcomponent;
    }

    /**
     * Calling this on a slot that was never set is allowed and changes nothing.
     */
    public static void dropWishConstructorMapPointFragmentSubcomponent() {
        if (wishConstructorMapPointFragmentSubcomponent == null) return; 
        
        wishConstructorMapPointFragmentSubcomponent = null;
    }

    /**
     * The slot holds exactly one instance at a time, so a later set discards the reference to the
     * earlier one here.
     */
    public static void setWishConstructorMapPointFragmentSubcomponent(WishConstructorMapPointFragmentModule_ContributeWishConstructorMapPointFragment.WishConstructorMapPointFragmentSubcomponent wishConstructorMapPointFragmentSubcomponent) {
        WishComponents.wishConstructorMapPointFragmentSubcomponent = wishConstructorMapPointFragmentSubcomponent;
    }
    
    /**
     * Slot for the wish constructor type-list fragment's subcomponent.
     */
    static WishConstructorTypeListFragmentModule_ContributeWishConstructorTypeListFragment.WishConstructorTypeListFragmentSubcomponent wishConstructorTypeListFragmentSubcomponent;

    public static WishConstructorTypeListFragmentModule_ContributeWishConstructorTypeListFragment.WishConstructorTypeListFragmentSubcomponent getWishConstructorTypeListFragmentSubcomponent() {
        return wishConstructorTypeListFragmentSubcomponent;
    }

    /**
     * Only this slot is cleared; the constructor's other slots for bottom sheet, out filter and
     * map point are left as they are.
     */
    public static void dropWishConstructorTypeListFragmentSubcomponent() {
        if (wishConstructorTypeListFragmentSubcomponent == null) return; 
        
        wishConstructorTypeListFragmentSubcomponent = null;
    }

    /**
     * Stores the given instance for later reads through the getter above.
     */
    public static void setWishConstructorTypeListFragmentSubcomponent(WishConstructorTypeListFragmentModule_ContributeWishConstructorTypeListFragment.WishConstructorTypeListFragmentSubcomponent wishConstructorTypeListFragmentSubcomponent) {
        WishComponents.wishConstructorTypeListFragmentSubcomponent = wishConstructorTypeListFragmentSubcomponent;
    }
   
    /**
     * Slot for the main wish fragment's subcomponent, handled with the same set, get and drop
     * pattern as the others.
     */
    static WishMainFragmentModule_ContributeWishMainFragment.WishMainFragmentSubcomponent wishMainFragmentSubcomponent;

    public static WishMainFragmentModule_ContributeWishMainFragment.WishMainFragmentSubcomponent getWishMainFragmentSubcomponent() {
        return wishMainFragmentSubcomponent;
    }

    /**
     * Like every drop method here, it runs the null check first and then assigns null, so the slot
     * always ends up empty.
     */
    public static void dropWishMainFragmentSubcomponent() {
        if (wishMainFragmentSubcomponent == null) return; 
        
        wishMainFragmentSubcomponent = null;
    }

    /**
     * Sets the main fragment's slot; the getter returns null until this has been called.
     */
    public static void setWishMainFragmentSubcomponent(WishMainFragmentModule_ContributeWishMainFragment.WishMainFragmentSubcomponent wishMainFragmentSubcomponent) {
        WishComponents.wishMainFragmentSubcomponent = wishMainFragmentSubcomponent;
    }
}
