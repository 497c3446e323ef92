/*
 * Holds the views of one layout for data binding, with no variables and no expressions.
 * mapBindings fills seven slots, and the static id table places five of them at indices 2 to 6.
 * The private constructor binds the included layout at slot 2 and passes it, along with the button
 * and three text views, to the superclass. It keeps the two layouts from slots 0 and 1 itself.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's lock:
 * it is set, read and cleared in that order of a binding pass.
 */
package drug.vokrug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;

public class FragmentAuthPhotoBindingImpl extends FragmentAuthPhotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auth_photo_selector, 2);
        sViewsWithIds.put(com.facebook.R.id.title, 3);
        sViewsWithIds.put(drug.vokrug.mvp.R.id.subtitle, 4);
        sViewsWithIds.put(R.id.photo_label, 5);
        sViewsWithIds.put(R.id.button_select, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final LinearLayout mContentLayout;

    // bit flags for lazy binding
    private long mDirtyFlags = -1;

    public FragmentAuthPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the array to cover slots 0 through 6, which the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAuthPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bindings[2] != null) ? AuthPhotoSelectorBinding.bind((View) bindings[2]) : null
            , (MaterialButton) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContentLayout = (LinearLayout) bindings[1];
        this.mContentLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so a first executeBindings pass runs and
        // clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any id, and each call reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
