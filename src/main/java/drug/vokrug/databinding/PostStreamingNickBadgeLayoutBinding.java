/*
 * Exposes the badge and nick views of post_streaming_nick_badge_layout through final fields. Both
 * inflate overloads feed bind, which needs both ids present below the root and otherwise throws a
 * NullPointerException naming the missing one.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.BadgeView;

public final class PostStreamingNickBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeView badge;

  @NonNull
  public final TextView nick;

  private PostStreamingNickBadgeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView badge, @NonNull TextView nick) {
    this.rootView = rootView;
    this.badge = badge;
    this.nick = nick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostStreamingNickBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostStreamingNickBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.post_streaming_nick_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostStreamingNickBadgeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups check badge first, then nick. If both are absent, only badge is reported,
    // because the first null breaks out with id still set to R.id.badge.
    missingId: {
      id = R.id.badge;
      BadgeView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new PostStreamingNickBadgeLayoutBinding((ConstraintLayout) rootView, badge, nick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
