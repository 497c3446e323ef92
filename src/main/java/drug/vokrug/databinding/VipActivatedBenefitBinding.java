/*
 * Binds the vip_activated_benefit layout: a ConstraintLayout root with a description TextView and
 * an AppCompatImageView. inflate creates the tree and hands it to bind, which looks up both
 * children, throws NullPointerException naming the first one absent, and otherwise returns a
 * binding whose fields are all non-null.
 */
package drug.vokrug.databinding;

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

import drug.vokrug.R;

public final class VipActivatedBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatImageView image;

  private VipActivatedBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionText, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivatedBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivatedBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root itself; any attaching happens
    // through addView.
    View root = inflater.inflate(R.layout.vip_activated_benefit, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivatedBenefitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. If description_text and image are
    // both absent, only description_text is reported.
    missingId: {
      TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.description_text);
      if (descriptionText == null) {
        id = R.id.description_text;
        break missingId;
      }

      // The lookup result is cast to AppCompatImageView at assignment. A view of another class
      // under this id throws ClassCastException rather than being reported as missing.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new VipActivatedBenefitBinding((ConstraintLayout) rootView, descriptionText, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
