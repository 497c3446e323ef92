/*
 * Implements the score binding. It maps the layout's views into the base class fields by id and
 * tracks pending work in a dirty-flag word, guarded by the instance lock. Construction sets a
 * dirty bit and requests a rebind, and executeBindings clears the flags. The fixScore variable can
 * be set directly or through setVariable with its BR id.
 */
package drug.vokrug.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import drug.vokrug.video.BR;
import drug.vokrug.video.R;

public class StreamScoreLayoutBindingImpl extends StreamScoreLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each child id to its slot in the bindings array that mapBindings fills. Slot 0 is the
    // root LinearLayout, so 5 slots are requested. For example, rating_icon goes to slot 3 and is
    // passed on as ratingIcon.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rating_layout, 1);
    sViewsWithIds.put(R.id.shadow_rating_icon, 2);
    sViewsWithIds.put(R.id.rating_icon, 3);
    sViewsWithIds.put(R.id.rating_text, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public StreamScoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private StreamScoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Called from the constructor after the field initializer has run, so the all-ones start
        // value is overwritten with this single bit; hasPendingBindings then reports true until
        // executeBindings clears it.
        mDirtyFlags = 0x2L;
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
    // Returns false for any other variable id, so callers can tell the variable does not belong to
    // this layout.
    if (BR.fixScore == variableId) {
      setFixScore((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFixScore(int FixScore) {
    this.mFixScore = FixScore;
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
