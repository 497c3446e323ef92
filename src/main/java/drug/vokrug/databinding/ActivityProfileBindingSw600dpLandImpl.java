/*
 * Data binding class for the large-screen landscape variant of the profile layout; this variant
 * binds two FrameLayout panes and a ComposeView. mapBindings fills a four-slot array using the ID
 * table, and the constructor hands those views to the shared superclass, passing null where this
 * layout has no matching view. There are no variables, so binding state is a single dirty flag,
 * which is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package drug.vokrug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.R;

public class ActivityProfileBindingSw600dpLandImpl extends ActivityProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because index 0 of the bindings array holds the root
        // FrameLayout.
        sViewsWithIds.put(R.id.profile_fragment, 1);
        sViewsWithIds.put(R.id.chat_fragment, 2);
        sViewsWithIds.put(R.id.gifts_bs, 3);
    }

    public ActivityProfileBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot order: slot 2, then
        // slot 3, then slot 1.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , null
            , (ComposeView) bindings[3]
            , null
            , null
            , (FrameLayout) bindings[1]
            );
        // Removes the tag used during view mapping from activityContainer.
        this.activityContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right after construction, so the first frame triggers a bind
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables to track separately.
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
            // The variable is ignored and success is reported for any ID.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Binding has no work besides resetting the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
