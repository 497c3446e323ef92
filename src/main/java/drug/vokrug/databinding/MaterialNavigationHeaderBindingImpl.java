/*
 * Data-binding implementation for the navigation header layout. The static table maps nine view
 * ids to slots 1 to 9 of a ten-entry array that mapBindings fills. The private constructor casts
 * each slot to the type the superclass expects. A dirty flag, read and written under the object's
 * lock, tracks pending rebinds. executeBindings only clears that flag, because setVariable and
 * onFieldChange store and observe nothing.
 */
package drug.vokrug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public class MaterialNavigationHeaderBindingImpl extends MaterialNavigationHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values are indices into the bindings array. Changing one means changing the matching
        // cast in the constructor; otherwise a view lands in the wrong field or fails its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_click_anchor, 1);
        sViewsWithIds.put(R.id.avatar_frame, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.nick, 4);
        sViewsWithIds.put(R.id.icon_vip_status, 5);
        sViewsWithIds.put(R.id.open_profile_label, 6);
        sViewsWithIds.put(R.id.icon_arrow, 7);
        sViewsWithIds.put(R.id.btn_containter, 8);
        sViewsWithIds.put(R.id.vip_container, 9);
    }

    public MaterialNavigationHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, one more than the highest index used (9). A null sIncludes means
        // no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MaterialNavigationHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (FragmentContainerView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[5]
            , (TextView) bindings[4]
            , (LocalizedTextView) bindings[6]
            , (FrameLayout) bindings[9]
            );
        // Resets headerBg's tag to null after mapping. setRootTag then associates the root view
        // with this binding.
        this.headerBg.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set. A single flag covers invalidation because no variables
                // or observed fields feed in.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock as the writers. A non-zero value means a rebind
            // is pending, as it is after invalidateAll sets 0x1 and before executeBindings resets
            // it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and ignores the value; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the dirty flag to 0. There are no expressions to evaluate and no views
            // to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
