/*
 * Binds the vip_advantages_layout view tree: a ConstraintLayout root with a description and a
 * title TextView, an icon, and a WavesView. inflate builds the tree without attaching it,
 * optionally adds it to the given parent, then calls bind. bind resolves the four children by id
 * and either returns a fully populated binding or throws NullPointerException naming the first id
 * it could not find.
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
import drug.vokrug.uikit.widget.WavesView;

public final class VipAdvantagesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advantageDescriptionText;

  @NonNull
  public final AppCompatImageView advantageIcon;

  @NonNull
  public final TextView advantageTitleText;

  /**
   * Typed as the app's WavesView. bind fails with ClassCastException if the view under
   * advantages_background is of another class.
   */
  @NonNull
  public final WavesView advantagesBackground;

  private VipAdvantagesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advantageDescriptionText, @NonNull AppCompatImageView advantageIcon,
      @NonNull TextView advantageTitleText, @NonNull WavesView advantagesBackground) {
    this.rootView = rootView;
    this.advantageDescriptionText = advantageDescriptionText;
    this.advantageIcon = advantageIcon;
    this.advantageTitleText = advantageTitleText;
    this.advantagesBackground = advantagesBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAdvantagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAdvantagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout parameters while still
    // returning the new root to bind.
    View root = inflater.inflate(R.layout.vip_advantages_layout, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAdvantagesLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in declaration order, and the first null breaks here with its id set.
    // For example, if advantage_icon and advantages_background are both missing, the message names
    // advantage_icon only.
    missingId: {
      TextView advantageDescriptionText = ViewBindings.findChildViewById(rootView, R.id.advantage_description_text);
      if (advantageDescriptionText == null) {
        id = R.id.advantage_description_text;
        break missingId;
      }

      AppCompatImageView advantageIcon = ViewBindings.findChildViewById(rootView, R.id.advantage_icon);
      if (advantageIcon == null) {
        id = R.id.advantage_icon;
        break missingId;
      }

      TextView advantageTitleText = ViewBindings.findChildViewById(rootView, R.id.advantage_title_text);
      if (advantageTitleText == null) {
        id = R.id.advantage_title_text;
        break missingId;
      }

      WavesView advantagesBackground = ViewBindings.findChildViewById(rootView, R.id.advantages_background);
      if (advantagesBackground == null) {
        id = R.id.advantages_background;
        break missingId;
      }

      // All four children were found, so the root is cast to ConstraintLayout (ClassCastException
      // otherwise) and wrapped with them.
      return new VipAdvantagesLayoutBinding((ConstraintLayout) rootView, advantageDescriptionText,
          advantageIcon, advantageTitleText, advantagesBackground);
    }
    // Resolves the recorded id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
