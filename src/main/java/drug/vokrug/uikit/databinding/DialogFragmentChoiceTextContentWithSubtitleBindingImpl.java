/*
 * Data-binding implementation for a layout with a LinearLayoutCompat root and two TextViews,
 * subtitle and description. It declares no variables or observable fields, so a bind pass only
 * clears a dirty flag. invalidateAll sets the flag and requests a rebind, executeBindings resets
 * it, and hasPendingBindings reports whether it is still set.
 */
package drug.vokrug.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.uikit.R;

public class DialogFragmentChoiceTextContentWithSubtitleBindingImpl extends DialogFragmentChoiceTextContentWithSubtitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: subtitle goes to index 1, description to
        // index 2, and index 0 holds the root, which gives the 3 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle, 1);
        sViewsWithIds.put(R.id.description, 2);
    }

    public DialogFragmentChoiceTextContentWithSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogFragmentChoiceTextContentWithSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order the superclass expects: description (2), root layout
        // (0), subtitle (1). The leading 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayoutCompat) bindings[0]
            , (TextView) bindings[1]
        );
        // Clearing the root's tag and then calling setRootTag registers this binding on the root
        // view. invalidateAll at the end schedules the first bind pass.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset, because there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
