/*
 * Binds the answer row layout to typed view fields. The static table puts anwer_text, check_mark
 * and selected_background in slots 1 to 3 of the array that mapBindings fills, and slot 0 holds
 * the root ConstraintLayout, which goes to the superclass as a view field instead of a local one.
 * There are no layout variables, so a pass only clears the dirty bit that invalidateAll sets.
 */
package drug.vokrug.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.profile.R;

public class ViewHolderAnswerAboutMyselfBindingImpl extends ViewHolderAnswerAboutMyselfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot in the bindings array for that view id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anwer_text, 1);
        sViewsWithIds.put(R.id.check_mark, 2);
        sViewsWithIds.put(R.id.selected_background, 3);
    }

    public ViewHolderAnswerAboutMyselfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 4 covers the root in slot 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewHolderAnswerAboutMyselfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout, bindings[0], is passed as the superclass's third view, so
        // this class keeps no field of its own for it.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[3]
            );
        // this.root is the inherited field holding bindings[0], not the View parameter of the same
        // name.
        this.root.setTag(null);
       setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Swaps the all-ones start value for the single dirty bit this layout needs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for any id without keeping the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so the pass only marks the work done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
