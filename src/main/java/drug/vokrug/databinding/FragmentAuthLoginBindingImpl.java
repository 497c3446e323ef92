/*
 * Data binding for the login step of auth, holding only view references. The id map assigns slots
 * 2 to 8, and mapBindings fills a nine-slot array. Slots 0 and 1 are kept as the FrameLayout and
 * LinearLayout roots, and slot 2 becomes a nested FragmentAuthPhoneInputPartBinding. The dirty
 * flag, guarded by the object's lock, is the only mutable state.
 */
package drug.vokrug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import drug.vokrug.R;
import drug.vokrug.auth.presentation.view.FilledOutlinedTextInput;

public class FragmentAuthLoginBindingImpl extends FragmentAuthLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // phone_input_part sits at slot 2, the one slot bound as a nested binding rather than
        // cast. R.id.login_button, at slot 8, becomes the ExtendedFloatingActionButton argument.
        sViewsWithIds.put(R.id.phone_input_part, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.pass_container, 5);
        sViewsWithIds.put(R.id.password, 6);
        sViewsWithIds.put(R.id.remind_password, 7);
        sViewsWithIds.put(R.id.login_button, 8);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentAuthLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentAuthLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the superclass order: login button (slot 8) first, then password,
        // container, the nested phone part (null if slot 2 was not found), the remind button and
        // the two text views.
        super(bindingComponent, root, 0
                , (ExtendedFloatingActionButton) bindings[8]
                , (FilledOutlinedTextInput) bindings[6]
                , (FrameLayout) bindings[5]
                , bindings[2] != null ? drug.vokrug.databinding.FragmentAuthPhoneInputPartBinding.bind((android.view.View) bindings[2]) : null
                , (Button) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Root views are cast to the layout's FrameLayout and LinearLayout types and their tags
        // cleared before setRootTag and invalidateAll.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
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
     * Only resets the flag, since nothing is bound, so hasPendingBindings then reports false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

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
