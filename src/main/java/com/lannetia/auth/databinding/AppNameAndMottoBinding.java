/*
 * Binds the app_name_and_motto layout, whose ConstraintLayout root holds a LocalizedTextView for
 * the motto. inflate builds the view tree and passes it to bind, which finds app_motto by id. The
 * only failure path is that lookup returning null, which ends in a NullPointerException carrying
 * the resource name of app_motto.
 */
package com.lannetia.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.auth.R;

import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class AppNameAndMottoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedTextView appMotto;

  private AppNameAndMottoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedTextView appMotto) {
    this.rootView = rootView;
    this.appMotto = appMotto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppNameAndMottoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppNameAndMottoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the view is added to it only when attachToParent is set.
    View root = inflater.inflate(R.layout.app_name_and_motto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppNameAndMottoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_motto;
      LocalizedTextView appMotto = ViewBindings.findChildViewById(rootView, id);
      if (appMotto == null) {
        break missingId;
      }

      return new AppNameAndMottoBinding((ConstraintLayout) rootView, appMotto);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
