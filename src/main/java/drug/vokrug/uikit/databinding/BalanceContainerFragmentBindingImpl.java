/*
 * Binds the balance container layout. The constructor scans the root once into an 18-slot array
 * and casts each slot to the view type the superclass takes. It then tags the root with this
 * binding and marks itself dirty. No layout variables or observable fields are handled, so a
 * rebind only clears the dirty flag and leaves the views as inflated. mDirtyFlags, guarded by
 * synchronized(this), is the only mutable state: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings reports whether it is non-zero.
 */
package drug.vokrug.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import drug.vokrug.uikit.R;

public class BalanceContainerFragmentBindingImpl extends BalanceContainerFragmentBinding  {

    /**
     * Null, so mapBindings resolves no included layouts for this root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 17, one below the count of 18 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.diamonds_btn, 1);
        sViewsWithIds.put(R.id.diamond_btn_label_container, 2);
        sViewsWithIds.put(R.id.ic_diamonds, 3);
        sViewsWithIds.put(R.id.diamond_amount_text, 4);
        sViewsWithIds.put(R.id.diamonds_label, 5);
        sViewsWithIds.put(R.id.promo_badge, 6);
        sViewsWithIds.put(R.id.drugle_btn, 7);
        sViewsWithIds.put(R.id.drugle_btn_label_container, 8);
        sViewsWithIds.put(R.id.ic_drugle, 9);
        sViewsWithIds.put(R.id.drugle_amount_text, 10);
        sViewsWithIds.put(R.id.drugle_label, 11);
        sViewsWithIds.put(R.id.withdrawal_btn, 12);
        sViewsWithIds.put(R.id.withdrawal_btn_label_container, 13);
        sViewsWithIds.put(R.id.ic_withdrawal, 14);
        sViewsWithIds.put(R.id.withdrawal_amount_text, 15);
        sViewsWithIds.put(R.id.withdrawal_label, 16);
        sViewsWithIds.put(R.id.shimmer_compose, 17);
    }

    public BalanceContainerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 covers the highest slot, 17, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BalanceContainerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with a superclass parameter. For example, bindings[4], filled
        // from diamond_amount_text, becomes the second view argument as a TextView. A slot number
        // that disagrees with the put calls hands over the wrong view or fails the cast.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        // btnContainter is slot 0, the root itself. Its tag is cleared before setRootTag stores
        // this binding on the root view.
        this.btnContainter.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings is true until the first executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the result is true for every id and object.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
