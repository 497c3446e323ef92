/*
 * Holds the views of the profile_ad_layout layout behind final fields: a FrameLayout root, a
 * LinearLayout, several text views and one JellyBeanSpanFixTextView. inflate builds the layout and
 * passes it to bind. bind finds each child by ID in a fixed order and returns an instance only
 * after all seven lookups succeed. The first missing child ends the search with a
 * NullPointerException that names it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.JellyBeanSpanFixTextView;

public final class ProfileAdLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout areaCell;

  @NonNull
  public final TextView cell;

  @NonNull
  public final TextView labelCell;

  @NonNull
  public final TextView labelNewAd;

  /**
   * Same object as rootView, kept as a public field because getRoot is otherwise the only way to
   * reach it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final JellyBeanSpanFixTextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView ttl;

  private ProfileAdLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout areaCell,
      @NonNull TextView cell, @NonNull TextView labelCell, @NonNull TextView labelNewAd,
      @NonNull FrameLayout root, @NonNull JellyBeanSpanFixTextView text, @NonNull TextView title,
      @NonNull TextView ttl) {
    this.rootView = rootView;
    this.areaCell = areaCell;
    this.cell = cell;
    this.labelCell = labelCell;
    this.labelNewAd = labelNewAd;
    this.root = root;
    this.text = text;
    this.title = title;
    this.ttl = ttl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but false passed, the root gets layout params from that parent without
    // being attached here. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // was absent. If cell is present but label_cell is not, the exception names label_cell and the
    // views found so far are dropped.
    missingId: {
      id = R.id.area_cell;
      LinearLayout areaCell = ViewBindings.findChildViewById(rootView, id);
      if (areaCell == null) {
        break missingId;
      }

      id = R.id.cell;
      TextView cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }

      id = R.id.label_cell;
      TextView labelCell = ViewBindings.findChildViewById(rootView, id);
      if (labelCell == null) {
        break missingId;
      }

      id = R.id.label_new_ad;
      TextView labelNewAd = ViewBindings.findChildViewById(rootView, id);
      if (labelNewAd == null) {
        break missingId;
      }

      // No lookup is done here: the layout's root serves as this view. A root that is not a
      // FrameLayout makes this cast throw a ClassCastException.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.text;
      JellyBeanSpanFixTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ttl;
      TextView ttl = ViewBindings.findChildViewById(rootView, id);
      if (ttl == null) {
        break missingId;
      }

      return new ProfileAdLayoutBinding((FrameLayout) rootView, areaCell, cell, labelCell,
          labelNewAd, root, text, title, ttl);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message shows
    // which child the inflated view lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
