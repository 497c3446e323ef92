/*
 * Binds a LinearLayout-rooted dialog layout with two TextView fields, cell and text, and a
 * ScrollView named content. inflate creates the tree and hands its root to bind. bind looks up
 * cell, content and text in that order and builds the binding only when all three exist. Otherwise
 * it throws with the name of the first absent id.
 */
package com.lannetia.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.auth.R;

public final class DialogCellConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cell;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView text;

  private DialogCellConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView cell,
      @NonNull ScrollView content, @NonNull TextView text) {
    this.rootView = rootView;
    this.cell = cell;
    this.content = content;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCellConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCellConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here, so bind gets the inflated
    // root. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cell_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCellConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cell;
      TextView cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root for this cast. The three children found above go to
      // the constructor in lookup order.
      return new DialogCellConfirmBinding((LinearLayout) rootView, cell, content, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
