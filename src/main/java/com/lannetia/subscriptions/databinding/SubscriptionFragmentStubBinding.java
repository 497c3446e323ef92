/*
 * Binds the stub layout's action button, header text, icon and body text to typed fields under a
 * ConstraintLayout root. It can be inflated on its own or bound to an existing subtree, as
 * SubscriptionBsFragmentLayoutBinding does for its stub_view child. Either way, bind checks all
 * four children before the object exists.
 */
package com.lannetia.subscriptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lannetia.subscriptions.R;

public final class SubscriptionFragmentStubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStubAction;

  @NonNull
  public final TextView stubHeader;

  @NonNull
  public final AppCompatImageView stubIcon;

  @NonNull
  public final TextView stubText;

  private SubscriptionFragmentStubBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStubAction, @NonNull TextView stubHeader,
      @NonNull AppCompatImageView stubIcon, @NonNull TextView stubText) {
    this.rootView = rootView;
    this.btnStubAction = btnStubAction;
    this.stubHeader = stubHeader;
    this.stubIcon = stubIcon;
    this.stubText = stubText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionFragmentStubBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the new view stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionFragmentStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater; a true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.subscription_fragment_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionFragmentStubBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several children are missing, only the first one,
      // here the button, is reported.
      id = R.id.btn_stub_action;
      MaterialButton btnStubAction = ViewBindings.findChildViewById(rootView, id);
      if (btnStubAction == null) {
        break missingId;
      }

      id = R.id.stub_header;
      TextView stubHeader = ViewBindings.findChildViewById(rootView, id);
      if (stubHeader == null) {
        break missingId;
      }

      id = R.id.stub_icon;
      AppCompatImageView stubIcon = ViewBindings.findChildViewById(rootView, id);
      if (stubIcon == null) {
        break missingId;
      }

      id = R.id.stub_text;
      TextView stubText = ViewBindings.findChildViewById(rootView, id);
      if (stubText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the view passed in is not a ConstraintLayout.
      return new SubscriptionFragmentStubBinding((ConstraintLayout) rootView, btnStubAction,
          stubHeader, stubIcon, stubText);
    }
    // id still holds the failed lookup, for example R.id.stub_icon when the icon is absent, and
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
