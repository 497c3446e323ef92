/*
 * Holds the views of one layout for data binding, with no variables and no expressions.
 * mapBindings fills eight slots, and the static table places six of them at indices 2 to 7. The
 * private constructor binds the included layout at slot 2 and passes it to the superclass along
 * with a plain view, the button, a fragment container and two text views. It keeps the FrameLayout
 * root and the content layout from slots 0 and 1. mDirtyFlags, guarded by the object's lock, is
 * set by invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package drug.vokrug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import drug.vokrug.R;

public class FragmentAuthRegBindingImpl extends FragmentAuthRegBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 2 to 7 must line up with the casts in the private constructor; a mismatch would
        // cast the wrong view and fail at runtime.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_input_part, 2);
        sViewsWithIds.put(R.id.auth_alternatives_label, 3);
        sViewsWithIds.put(com.facebook.R.id.title, 4);
        sViewsWithIds.put(drug.vokrug.mvp.R.id.subtitle, 5);
        sViewsWithIds.put(R.id.social_auth_container, 6);
        sViewsWithIds.put(R.id.registration_button, 7);
    }
    // views
    @NonNull
    private final FrameLayout mRootLayout;
    @NonNull
    private final LinearLayout mContentLayout;

    // bit flags for lazy binding
    private long mDirtyFlags = -1;

    public FragmentAuthRegBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAuthRegBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (bindings[2] != null) ? FragmentAuthPhoneInputPartBinding.bind((View) bindings[2]) : null
            , (ExtendedFloatingActionButton) bindings[7]
            , (FragmentContainerView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContentLayout = (LinearLayout) bindings[1];
        this.mContentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so one executeBindings pass follows
        // construction.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never set a dirty bit and never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
