/*
 * Binds fragment_sale_showcase to typed fields: two background images, a selection layout, a
 * RecyclerView list, a top label, and showcaseRoot, which is the root view itself rather than a
 * child. inflate() creates the tree, optionally attaches it, and calls bind(). bind() looks up
 * each child in order and throws a NullPointerException naming the first missing id. Because
 * showcaseRoot comes from casting rootView, getRoot() and showcaseRoot return the same
 * ConstraintLayout.
 */
package com.lannetia.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.billing.R;

public final class FragmentSaleShowcaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgSelection;

  @NonNull
  public final AppCompatImageView bgTopLabel;

  @NonNull
  public final ConstraintLayout selectionLayout;

  @NonNull
  public final RecyclerView showcaseList;

  /**
   * The same object as rootView, set from the root cast rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout showcaseRoot;

  @NonNull
  public final TextView topLabel;

  private FragmentSaleShowcaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgSelection, @NonNull AppCompatImageView bgTopLabel,
      @NonNull ConstraintLayout selectionLayout, @NonNull RecyclerView showcaseList,
      @NonNull ConstraintLayout showcaseRoot, @NonNull TextView topLabel) {
    this.rootView = rootView;
    this.bgSelection = bgSelection;
    this.bgTopLabel = bgTopLabel;
    this.selectionLayout = selectionLayout;
    this.showcaseList = showcaseList;
    this.showcaseRoot = showcaseRoot;
    this.topLabel = topLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sale_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleShowcaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the reported id: if bg_selection and top_label are both absent,
      // bg_selection is named.
      id = R.id.bg_selection;
      AppCompatImageView bgSelection = ViewBindings.findChildViewById(rootView, id);
      if (bgSelection == null) {
        break missingId;
      }

      id = R.id.bg_top_label;
      AppCompatImageView bgTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (bgTopLabel == null) {
        break missingId;
      }

      id = R.id.selection_layout;
      ConstraintLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }

      id = R.id.showcase_list;
      RecyclerView showcaseList = ViewBindings.findChildViewById(rootView, id);
      if (showcaseList == null) {
        break missingId;
      }

      // No lookup is done here, because the root view itself serves as showcaseRoot. This step
      // cannot fail by absence, only by ClassCastException if the root is another type.
      ConstraintLayout showcaseRoot = (ConstraintLayout) rootView;

      id = R.id.top_label;
      TextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as showcaseRoot.
      return new FragmentSaleShowcaseBinding((ConstraintLayout) rootView, bgSelection, bgTopLabel,
          selectionLayout, showcaseList, showcaseRoot, topLabel);
    }
    // id holds the last lookup tried. The root cast sets no id, so a failure at top_label reports
    // top_label and not showcase_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
