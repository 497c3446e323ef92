/*
 * Binds the keyboard_smiles_group_item layout, a LinearLayout holding a divider image and a text
 * label for a smile group. inflate creates the tree and passes it to bind. bind looks up
 * divider_view and then smile_group_label, and fails with NullPointerException if either is
 * absent. A successful bind returns an object whose three view references are fixed.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class KeyboardSmilesGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView dividerView;

  @NonNull
  public final TextView smileGroupLabel;

  private KeyboardSmilesGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView dividerView, @NonNull TextView smileGroupLabel) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.smileGroupLabel = smileGroupLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardSmilesGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardSmilesGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so addView runs only on request. A null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.keyboard_smiles_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardSmilesGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is searched first, so a layout missing both children reports divider_view.
      id = R.id.divider_view;
      AppCompatImageView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.smile_group_label;
      // The label is read as a plain TextView, so any TextView subclass in the layout satisfies
      // the assignment.
      TextView smileGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (smileGroupLabel == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; another type throws ClassCastException.
      return new KeyboardSmilesGroupItemBinding((LinearLayout) rootView, dividerView,
          smileGroupLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
