/*
 * Binds a row layout whose ConstraintLayout root holds three present images, a footer view and an
 * upward triangle image. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the five ids in field order, present_end first and triangle_up last, and constructs the
 * binding only when all five are found. The binding holds these references and the root but adds
 * no behaviour of its own.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;

public final class ImpressPresentChatViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The present images are declared and bound in end, middle, start order. All three share the
   * type ImageView, so swapping them in the constructor call would compile and silently cross the
   * images.
   */
  @NonNull
  public final ImageView presentEnd;

  @NonNull
  public final ImageView presentMiddle;

  @NonNull
  public final ImageView presentStart;

  /**
   * This field is typed as plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View presentsFooter;

  @NonNull
  public final ImageView triangleUp;

  private ImpressPresentChatViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView presentEnd, @NonNull ImageView presentMiddle,
      @NonNull ImageView presentStart, @NonNull View presentsFooter, @NonNull ImageView triangleUp) {
    this.rootView = rootView;
    this.presentEnd = presentEnd;
    this.presentMiddle = presentMiddle;
    this.presentStart = presentStart;
    this.presentsFooter = presentsFooter;
    this.triangleUp = triangleUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImpressPresentChatViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImpressPresentChatViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.impress_present_chat_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImpressPresentChatViewHolderBinding bind(@NonNull View rootView) {
    // For example, if present_middle is missing, id equals R.id.present_middle when the block
    // breaks, so the message names it. Later ids such as triangle_up are never checked in that
    // case.
    int id;
    missingId: {
      id = R.id.present_end;
      ImageView presentEnd = ViewBindings.findChildViewById(rootView, id);
      if (presentEnd == null) {
        break missingId;
      }

      id = R.id.present_middle;
      ImageView presentMiddle = ViewBindings.findChildViewById(rootView, id);
      if (presentMiddle == null) {
        break missingId;
      }

      id = R.id.present_start;
      ImageView presentStart = ViewBindings.findChildViewById(rootView, id);
      if (presentStart == null) {
        break missingId;
      }

      id = R.id.presents_footer;
      View presentsFooter = ViewBindings.findChildViewById(rootView, id);
      if (presentsFooter == null) {
        break missingId;
      }

      id = R.id.triangle_up;
      ImageView triangleUp = ViewBindings.findChildViewById(rootView, id);
      if (triangleUp == null) {
        break missingId;
      }

      return new ImpressPresentChatViewHolderBinding((ConstraintLayout) rootView, presentEnd,
          presentMiddle, presentStart, presentsFooter, triangleUp);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name, in which case that
    // exception replaces the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
