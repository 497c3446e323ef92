/*
 * Data-binding implementation for the viewers list layout, which declares no variables and no
 * bound expressions. The constructor maps the layout's views into an eight-slot array, using
 * sViewsWithIds to place seven views with IDs at indices 1 to 7, with the ConstraintLayout stored
 * as mainLayout at index 0. It then passes the typed entries to the BsViewersListBinding
 * superclass. The dirty-flag methods only track whether a rebind is pending, and executeBindings
 * has nothing to set, so it just clears the flag.
 */
package drug.vokrug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import drug.vokrug.R;

public class BsViewersListBindingImpl extends BsViewersListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so every bit is set and a binding stays pending until executeBindings first
     * runs; invalidateAll resets the value to 1.
     */
    private long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.coordinator, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.viewers_list_label, 4);
        sViewsWithIds.put(R.id.viewers_count_text, 5);
        sViewsWithIds.put(R.id.view3, 6);
        sViewsWithIds.put(R.id.viewers_container, 7);
    }

    public BsViewersListBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 8 is the number of slots that mapBindings fills: index 0 plus the seven indices
        // registered in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    private BsViewersListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (AppBarLayout) objArr[2], (CoordinatorLayout) objArr[1], (ConstraintLayout) objArr[0], (LinearLayout) objArr[3], (View) objArr[6], (RecyclerView) objArr[7], (AppCompatTextView) objArr[5], (TextView) objArr[4]);
        // Clears the tag on the mapped ConstraintLayout, then setRootTag links the root view to
        // this binding.
        this.mainLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
