/*
 * Wraps the profile ad buying layout, whose root is a ConstraintLayout, and holds its five
 * required child views: a fields area, an OK button, a RecyclerView, a ScrollView and a title
 * text. Both inflate overloads inflate the layout without attaching it and end in bind. bind
 * resolves each child by id, so every instance it returns has all fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.DgvgButton;

public final class FragmentProfileAdBuyingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout areaFields;

  @NonNull
  public final DgvgButton btnOk;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView ttl;

  /**
   * Only bind calls this, after each view was confirmed present.
   */
  private FragmentProfileAdBuyingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout areaFields, @NonNull DgvgButton btnOk, @NonNull RecyclerView recycler,
      @NonNull ScrollView scroll, @NonNull TextView ttl) {
    this.rootView = rootView;
    this.areaFields = areaFields;
    this.btnOk = btnOk;
    this.recycler = recycler;
    this.scroll = scroll;
    this.ttl = ttl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAdBuyingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAdBuyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_profile_ad_buying, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAdBuyingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declared order, and a break leaves id set to the first absent view: with
    // recycler and ttl both missing, recycler is reported.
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

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      // A root that is not a ConstraintLayout fails this cast.
      return new FragmentProfileAdBuyingBinding((ConstraintLayout) rootView, areaFields, btnOk,
          recycler, scroll, ttl);
    }
    // Builds the error from the resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
