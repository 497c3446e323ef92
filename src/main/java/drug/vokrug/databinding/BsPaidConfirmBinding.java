/*
 * Binds bs_paid_confirm, a LinearLayout holding an action button, a Lottie animation view, a cost
 * text and an icon. The root view is exposed both through getRoot() and as the content field. bind
 * resolves action, anim_icon, cost and icon in order and builds the instance only if all are
 * found. inflate creates the view tree and routes it through bind.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.R;

public final class BsPaidConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton action;

  @NonNull
  public final LottieAnimationView animIcon;

  /**
   * Same object as rootView: bind takes it from the root itself rather than looking it up by ID.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView cost;

  @NonNull
  public final ImageView icon;

  private BsPaidConfirmBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton action,
      @NonNull LottieAnimationView animIcon, @NonNull LinearLayout content, @NonNull TextView cost,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.action = action;
    this.animIcon = animIcon;
    this.content = content;
    this.cost = cost;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsPaidConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsPaidConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bs_paid_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsPaidConfirmBinding bind(@NonNull View rootView) {
    // id holds the ID of the first missing view for the error message.
    int id;
    // Each required lookup sets id first, so on a break the error names the missing view. With
    // action and anim_icon present but cost absent, the message gives the resource name of
    // R.id.cost.
    missingId: {
      id = R.id.action;
      AppCompatButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.anim_icon;
      LottieAnimationView animIcon = ViewBindings.findChildViewById(rootView, id);
      if (animIcon == null) {
        break missingId;
      }

      // No null check is needed here because content is the root view cast, not a child lookup.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new BsPaidConfirmBinding((LinearLayout) rootView, action, animIcon, content, cost,
          icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
