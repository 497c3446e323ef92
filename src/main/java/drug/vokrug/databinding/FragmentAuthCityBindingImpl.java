/*
 * Data binding for the city step of the auth flow, holding views but no variables. mapBindings
 * fills a nine-slot array using the id map, with slot 0 being the ConstraintLayout root kept as
 * mboundView0. The constructor passes slots 1 to 8 to FragmentAuthCityBinding in that class's own
 * parameter order. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the object's lock.
 */
package drug.vokrug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import drug.vokrug.R;
import drug.vokrug.auth.presentation.view.FilledOutlinedTextInput;

public class FragmentAuthCityBindingImpl extends FragmentAuthCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its slot in the bindings array: R.id.city maps to 7, and bindings[7]
        // is cast to FilledOutlinedTextInput in the constructor. Changing a slot here means
        // changing the matching cast and the array size of 9.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.auth_photo_selector, 4);
        sViewsWithIds.put(R.id.loader, 5);
        sViewsWithIds.put(R.id.input_layouts, 6);
        sViewsWithIds.put(R.id.city, 7);
        sViewsWithIds.put(R.id.save, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentAuthCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentAuthCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not slot order, so a slot number and
        // its argument position differ: auth_photo_selector, at slot 4, comes first.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (FilledOutlinedTextInput) bindings[7]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[5]
                , (ExtendedFloatingActionButton) bindings[8]
                , (ScrollView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0 and requests a rebind. The lock keeps flag writes consistent with
     * hasPendingBindings and executeBindings.
     */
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
     * With nothing to bind, executing just clears the flags.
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
