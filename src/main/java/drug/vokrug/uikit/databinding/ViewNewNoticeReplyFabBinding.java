/*
 * Binds the reply floating action button layout to typed fields for the button, its counter text
 * and the counter background. inflate loads R.layout.view_new_notice_reply_fab and hands the root
 * to bind. bind fails with the resource name of the first missing child.
 */
package drug.vokrug.uikit.databinding;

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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import drug.vokrug.uikit.R;

public final class ViewNewNoticeReplyFabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgCounter;

  @NonNull
  public final TextView counter;

  @NonNull
  public final FloatingActionButton floatingButtonNoticeReply;

  private ViewNewNoticeReplyFabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgCounter, @NonNull TextView counter,
      @NonNull FloatingActionButton floatingButtonNoticeReply) {
    this.rootView = rootView;
    this.bgCounter = bgCounter;
    this.counter = counter;
    this.floatingButtonNoticeReply = floatingButtonNoticeReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewNoticeReplyFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewNoticeReplyFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Adding the view is done by hand when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.view_new_notice_reply_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewNoticeReplyFabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bg_counter, counter, floating_button_notice_reply. The first null
    // one ends the search, and later ids are never checked.
    missingId: {
      id = R.id.bg_counter;
      AppCompatImageView bgCounter = ViewBindings.findChildViewById(rootView, id);
      if (bgCounter == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.floating_button_notice_reply;
      FloatingActionButton floatingButtonNoticeReply = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonNoticeReply == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewNewNoticeReplyFabBinding((ConstraintLayout) rootView, bgCounter, counter,
          floatingButtonNoticeReply);
    }
    // For example, if only counter is absent, id holds R.id.counter here and the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
