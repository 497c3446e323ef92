/*
 * Data binding for the auth profile data form. mapBindings fills a fifteen-slot array: slots 0 and
 * 1 are the two ConstraintLayouts kept privately, slot 2 is turned into a nested
 * AuthPhotoSelectorBinding, and the rest are cast and passed to FragmentAuthDataBinding. There are
 * no variables, so the dirty flag is the only state; invalidateAll sets it and executeBindings
 * clears it.
 */
package drug.vokrug.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import drug.vokrug.R;
import drug.vokrug.auth.presentation.view.FilledOutlinedTextInput;

public class FragmentAuthDataBindingImpl extends FragmentAuthDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are array slots. 14 is the highest, which is why the array is sized 15. Slots 0
        // and 1 are not keyed by id in this map.
        sViewsWithIds.put(R.id.auth_photo_selector, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.photo_label, 6);
        sViewsWithIds.put(R.id.input_layouts, 7);
        sViewsWithIds.put(R.id.nick, 8);
        sViewsWithIds.put(R.id.birthday, 9);
        sViewsWithIds.put(R.id.city, 10);
        sViewsWithIds.put(R.id.sex_selectors, 11);
        sViewsWithIds.put(R.id.male, 12);
        sViewsWithIds.put(R.id.female, 13);
        sViewsWithIds.put(R.id.save, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public FragmentAuthDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentAuthDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 2 was not found it stays null and the nested binding is null too; otherwise its
        // view is passed to AuthPhotoSelectorBinding.bind. The remaining slots are cast in the
        // superclass parameter order.
        super(bindingComponent, root, 0
                , bindings[2] != null ? drug.vokrug.databinding.AuthPhotoSelectorBinding.bind((android.view.View) bindings[2]) : null
                , (FilledOutlinedTextInput) bindings[9]
                , (FilledOutlinedTextInput) bindings[10]
                , (MaterialButton) bindings[13]
                , (LinearLayout) bindings[7]
                , (MaterialButton) bindings[12]
                , (FilledOutlinedTextInput) bindings[8]
                , (TextView) bindings[6]
                , (ExtendedFloatingActionButton) bindings[14]
                , (ScrollView) bindings[3]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        // Both private roots get their tags cleared. A missing view in slot 0 or 1 would fail here
        // with a NullPointerException, unlike the null-checked slot 2.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks bit 0 dirty and asks for a rebind. It is called at the end of construction, so a first
     * binding pass is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flag.
     */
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false because no observed fields are registered.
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
