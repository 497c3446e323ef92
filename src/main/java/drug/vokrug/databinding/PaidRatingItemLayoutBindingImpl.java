/*
 * Implements a data binding with no variables and no observable fields for the paid rating item
 * layout. The constructor uses mapBindings to collect ten views: the root in slot 0 and the nine
 * ids listed in sViewsWithIds. It passes them to the superclass, then tags the root and
 * invalidates. The dirty-flag cycle still runs: invalidateAll sets bit 0 and requests a rebind,
 * and executeBindings, having no expressions to evaluate, only clears the flags.
 */
package drug.vokrug.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;

public class PaidRatingItemLayoutBindingImpl extends PaidRatingItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so child slots run from 1 to 9, and 10 is passed as the total count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.place, 1);
        sViewsWithIds.put(R.id.list_item_icon, 2);
        sViewsWithIds.put(R.id.list_item_icon_first_place, 3);
        sViewsWithIds.put(R.id.list_item_icon_second_place, 4);
        sViewsWithIds.put(R.id.list_item_icon_third_place, 5);
        sViewsWithIds.put(R.id.score, 6);
        sViewsWithIds.put(R.id.user_info, 7);
        sViewsWithIds.put(R.id.location_icon, 8);
        sViewsWithIds.put(R.id.list_item_main_text, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaidRatingItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an Object[10] indexed by the slot numbers
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PaidRatingItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order of the constructor's parameters, not in numeric order.
        // For example, bindings[9], the main text, comes before bindings[8], the location icon.
        // Each cast fails if the view under that id is a different class.
        super(bindingComponent, root, 0
            , (drug.vokrug.video.presentation.rating.FanRatingView) bindings[2]
            , (drug.vokrug.video.presentation.rating.FanRatingView) bindings[3]
            , (drug.vokrug.video.presentation.rating.FanRatingView) bindings[4]
            , (drug.vokrug.video.presentation.rating.FanRatingView) bindings[5]
            , (drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (drug.vokrug.views.PaidRatingScoreView) bindings[6]
            , (drug.vokrug.uikit.UserInfoView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one initial pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout has, so 0x1L means everything is dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use for writing, so
            // a concurrent invalidation is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so an observable change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire batch. After this, hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
