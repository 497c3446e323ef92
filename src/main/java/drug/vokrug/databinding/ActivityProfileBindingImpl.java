/*
 * Data binding class for one variant of the profile layout; it has no bound variables or
 * expressions. A static table maps view IDs to slots in the array that mapBindings fills, and the
 * constructor passes those slots to the superclass, with null for views this layout does not
 * contain. Rebinding is tracked by a single dirty flag: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package drug.vokrug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;
import drug.vokrug.activity.profile.ProfileViewPager;

public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value stored for each ID is its index in the bindings array. Slot 0 is taken by the
        // root, so the array needs 4 entries.
        sViewsWithIds.put(R.id.layout_root, 1);
        sViewsWithIds.put(R.id.focus_anchor, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }

    public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The nulls fill superclass parameters for
        // views this layout lacks.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , null
            , (View) bindings[2]
            , null
            , (LinearLayout) bindings[1]
            , (ProfileViewPager) bindings[3]
            , null
            );
        // The tag was needed only while mapBindings located views, so it is cleared now.
        this.activityContainer.setTag(null);
        // Stores this binding on the root view, so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, because with no variables a single flag covers the whole
                // layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored; true is returned for every ID.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only resets the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
