/*
 * Data binding for a drawer menu row that holds view references only. The static map assigns each
 * view id a slot, mapBindings fills a six-slot array from the root, and the constructor hands
 * those slots to DrawerMenuItemBinding. With no variables or observed fields, binding work reduces
 * to setting and clearing the dirty flag.
 */
package drug.vokrug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.WavesView;

public class DrawerMenuItemBindingImpl extends DrawerMenuItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers index the bindings array, and slot 0 is the root menu item, so the array
        // size of 6 is one more than the highest slot, 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_background, 1);
        sViewsWithIds.put(R.id.menu_item_waves, 2);
        sViewsWithIds.put(R.id.menu_icon, 3);
        sViewsWithIds.put(R.id.menu_title, 4);
        sViewsWithIds.put(R.id.menu_right_label, 5);
    }

    public DrawerMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DrawerMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (WavesView) bindings[2]
        );
        // Clears the root's tag after mapping, records this binding on the root, then marks
        // everything dirty so a rebind is requested.
        this.menuItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is bound, so this only resets the dirty flag, which makes hasPendingBindings false
     * until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * No observable fields are tracked, so no change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
