/*
 * Binds the dialog_confirm layout, whose root is a LinearLayout holding a ScrollView named content
 * and a TextView named text. Both inflate overloads end in bind, so every path goes through the
 * same lookup and missing-view check. The private constructor keeps the found views in final
 * fields, so callers reach them without repeating findViewById.
 */
package drug.vokrug.uikit.databinding;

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

import drug.vokrug.uikit.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView text;

  private DialogConfirmBinding(@NonNull LinearLayout rootView, @NonNull ScrollView content,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.content = content;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the new root detached and without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout parameters, and
    // attaching is done by hand below. So a true attachToParent needs a non-null parent, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id still naming that view. If
    // both views are absent, the message names content, because it is looked up first.
    missingId: {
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

      // The root must itself be a LinearLayout; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new DialogConfirmBinding((LinearLayout) rootView, content, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
