/*
 * Binds the delete-profile final-step layout, which declares no variables. The constructor maps
 * the root and the button into an array, passes the button to the base class, and marks the
 * binding dirty. executeBindings then only clears that mark, because nothing is bound. The dirty
 * flags are read and written under the instance lock.
 */
package drug.vokrug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedButton;

/**
 * Default-configuration data binding for the last step of the profile deletion: the delete button.
 * It declares no variables, so its state is a single dirty bit.
 */
public class FragmentDeleteProfileFinalStepBindingImpl extends FragmentDeleteProfileFinalStepBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slot 1 the button.
        sViewsWithIds = new SparseIntArray();
        // The button goes in slot 1, so bindings[1] below is the LocalizedButton. The count 2
        // given to mapBindings covers slots 0 and 1.
        sViewsWithIds.put(R.id.btn_delete, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentDeleteProfileFinalStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteProfileFinalStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked, hence 0.
        super(bindingComponent, root, 0
            , (LocalizedButton) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout used to locate this view during mapping. setRootTag then ties
        // the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only invalidate-all bit. requestRebind schedules executeBindings to
                // run.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only resets the dirty bits.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
