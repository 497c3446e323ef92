/*
 * Wraps the inflated feedback_layout tree and keeps typed references to its required children.
 * Both inflate methods build the tree and pass its root to bind. bind can also be called on a tree
 * inflated elsewhere; it resolves each child by id and creates the instance through the private
 * constructor. The root itself serves as feedbackLayout, and the logo bar is held as a nested
 * binding.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;

public final class FeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView feedbackDescription;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final LogoBarBinding logoBar;

  @NonNull
  public final MessagePanel messagePanel;

  /**
   * Private, so bind is the only way to get an instance, and each argument has passed its null
   * check before this runs.
   */
  private FeedbackLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedTextView feedbackDescription, @NonNull LinearLayout feedbackLayout,
      @NonNull LogoBarBinding logoBar, @NonNull MessagePanel messagePanel) {
    this.rootView = rootView;
    this.feedbackDescription = feedbackDescription;
    this.feedbackLayout = feedbackLayout;
    this.logoBar = logoBar;
    this.messagePanel = messagePanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching; attaching happens
    // below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.feedback_description;
      LocalizedTextView feedbackDescription = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDescription == null) {
        break missingId;
      }

      // The root itself is used as feedbackLayout with no lookup, so this field and getRoot()
      // return the same view; a root that is not a LinearLayout fails the cast with
      // ClassCastException.
      LinearLayout feedbackLayout = (LinearLayout) rootView;

      id = R.id.logo_bar;
      View logoBar = ViewBindings.findChildViewById(rootView, id);
      if (logoBar == null) {
        break missingId;
      }
      LogoBarBinding binding_logoBar = LogoBarBinding.bind(logoBar);

      id = R.id.message_panel;
      MessagePanel messagePanel = ViewBindings.findChildViewById(rootView, id);
      if (messagePanel == null) {
        break missingId;
      }

      return new FeedbackLayoutBinding((LinearLayout) rootView, feedbackDescription,
          feedbackLayout, binding_logoBar, messagePanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
