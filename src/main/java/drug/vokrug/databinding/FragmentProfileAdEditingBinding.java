/*
 * Wraps the profile ad editing layout, whose root is a ConstraintLayout, and holds its five
 * required child views. These are a fields area, an OK button, a prolong button, a ScrollView and
 * a title text. Both inflate overloads end in bind. bind resolves every child by id in a fixed
 * order and throws as soon as one is absent. Any instance it returns therefore has every field
 * set.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.DgvgButton;
import drug.vokrug.uikit.widget.buttons.WrapContentButton;

public final class FragmentProfileAdEditingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout areaFields;

  @NonNull
  public final DgvgButton btnOk;

  @NonNull
  public final WrapContentButton btnProlong;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView ttl;

  /**
   * Private so that callers obtain instances only through bind or inflate.
   */
  private FragmentProfileAdEditingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout areaFields, @NonNull DgvgButton btnOk,
      @NonNull WrapContentButton btnProlong, @NonNull ScrollView scroll, @NonNull TextView ttl) {
    this.rootView = rootView;
    this.areaFields = areaFields;
    this.btnOk = btnOk;
    this.btnProlong = btnProlong;
    this.scroll = scroll;
    this.ttl = ttl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAdEditingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAdEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate hands back the layout root; the parent only shapes layout
    // params.
    View root = inflater.inflate(R.layout.fragment_profile_ad_editing, parent, false);
    // parent is dereferenced here, so it cannot be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAdEditingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view; if btn_prolong
    // is the first absent view, its name appears in the message.
    missingId: {
      id = R.id.area_fields;
      LinearLayout areaFields = ViewBindings.findChildViewById(rootView, id);
      if (areaFields == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      DgvgButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_prolong;
      WrapContentButton btnProlong = ViewBindings.findChildViewById(rootView, id);
      if (btnProlong == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.ttl;
      TextView ttl = ViewBindings.findChildViewById(rootView, id);
      if (ttl == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new FragmentProfileAdEditingBinding((ConstraintLayout) rootView, areaFields, btnOk,
          btnProlong, scroll, ttl);
    }
    // Reached only by a break; the resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
