/*
 * Gives typed access to the views of the header_billing layout, whose root must be a LinearLayout.
 * The inflate overloads end in bind, which looks up four children by id and builds the binding
 * only when all of them are present. paymentDescr is not looked up; it is the root itself, so it
 * and getRoot return the same object.
 */
package com.lannetia.billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.billing.R;

import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class HeaderBillingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerBillingButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout paymentDescr;

  @NonNull
  public final LocalizedTextView subText;

  @NonNull
  public final TextView text;

  private HeaderBillingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerBillingButton, @NonNull ImageView image,
      @NonNull LinearLayout paymentDescr, @NonNull LocalizedTextView subText,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.headerBillingButton = headerBillingButton;
    this.image = image;
    this.paymentDescr = paymentDescr;
    this.subText = subText;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens after inflation and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBillingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.header_billing_button;
      TextView headerBillingButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBillingButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No id lookup and no null check are done here, because the root is reused, so this field
      // can never cause the missing-view error. A root of another type fails this cast with
      // ClassCastException before sub_text is checked.
      LinearLayout paymentDescr = (LinearLayout) rootView;

      id = R.id.sub_text;
      // The result is assigned to LocalizedTextView, so a view of another class under sub_text
      // fails with ClassCastException instead of returning null.
      LocalizedTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new HeaderBillingBinding((LinearLayout) rootView, headerBillingButton, image,
          paymentDescr, subText, text);
    }
    // Only the first gap is reported: if image is missing, the sub_text and text lookups never
    // run, and the message names image, ending in package:id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
