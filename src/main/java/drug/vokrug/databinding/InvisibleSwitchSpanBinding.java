/*
 * Holds typed references to the four required views of the invisible_switch_span layout, whose
 * root is a LinearLayout. Callers get an instance from inflate, which inflates the layout and may
 * attach it, or from bind on a tree that is already inflated. Both paths end in bind, which looks
 * up each child by id and passes them all to the private constructor. The fields are final and set
 * once, so a binding always reflects the tree it was built from.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class InvisibleSwitchSpanBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the root as its
   * concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton invisSpanButtonOff;

  @NonNull
  public final MaterialButton invisSpanButtonOn;

  @NonNull
  public final AppCompatImageView invisSpanIcon;

  @NonNull
  public final LocalizedTextView invisSpanTitle;

  private InvisibleSwitchSpanBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton invisSpanButtonOff, @NonNull MaterialButton invisSpanButtonOn,
      @NonNull AppCompatImageView invisSpanIcon, @NonNull LocalizedTextView invisSpanTitle) {
    this.rootView = rootView;
    this.invisSpanButtonOff = invisSpanButtonOff;
    this.invisSpanButtonOn = invisSpanButtonOn;
    this.invisSpanIcon = invisSpanIcon;
    this.invisSpanTitle = invisSpanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvisibleSwitchSpanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the returned view is the layout root itself, with layout
   * params from parent when one is given; attaching is then done by addView. When attachToParent
   * is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static InvisibleSwitchSpanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invisible_switch_span, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvisibleSwitchSpanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before it searches, so a break out of this block leaves id naming the
    // first view not found, in the order off, on, icon, title.
    missingId: {
      id = R.id.invis_span_button_off;
      MaterialButton invisSpanButtonOff = ViewBindings.findChildViewById(rootView, id);
      if (invisSpanButtonOff == null) {
        break missingId;
      }

      id = R.id.invis_span_button_on;
      MaterialButton invisSpanButtonOn = ViewBindings.findChildViewById(rootView, id);
      if (invisSpanButtonOn == null) {
        break missingId;
      }

      id = R.id.invis_span_icon;
      AppCompatImageView invisSpanIcon = ViewBindings.findChildViewById(rootView, id);
      if (invisSpanIcon == null) {
        break missingId;
      }

      id = R.id.invis_span_title;
      LocalizedTextView invisSpanTitle = ViewBindings.findChildViewById(rootView, id);
      if (invisSpanTitle == null) {
        break missingId;
      }

      return new InvisibleSwitchSpanBinding((LinearLayout) rootView, invisSpanButtonOff,
          invisSpanButtonOn, invisSpanIcon, invisSpanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
