/*
 * Binds the ab_group_chat layout to typed fields for the avatar, title, subtitle, text container,
 * content container and selection counter. bind looks up each child by ID inside a labeled block;
 * the first missing view breaks out with its ID still held in id. The code after the block turns
 * that ID into a resource name for the exception message. The root LinearLayout is exposed both as
 * rootView and as abProfileCustomView.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.messaging.R;

public final class AbGroupChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView abAvatar;

  @NonNull
  public final LinearLayout abContentContainer;

  @NonNull
  public final LinearLayout abProfileCustomView;

  @NonNull
  public final TextView abSubtitle;

  @NonNull
  public final LinearLayout abTexts;

  @NonNull
  public final TextView abTitle;

  @NonNull
  public final TextView selectionCounter;

  private AbGroupChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView abAvatar,
      @NonNull LinearLayout abContentContainer, @NonNull LinearLayout abProfileCustomView,
      @NonNull TextView abSubtitle, @NonNull LinearLayout abTexts, @NonNull TextView abTitle,
      @NonNull TextView selectionCounter) {
    this.rootView = rootView;
    this.abAvatar = abAvatar;
    this.abContentContainer = abContentContainer;
    this.abProfileCustomView = abProfileCustomView;
    this.abSubtitle = abSubtitle;
    this.abTexts = abTexts;
    this.abTitle = abTitle;
    this.selectionCounter = selectionCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached manually after inflation so root is always the inflated layout;
    // attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.ab_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbGroupChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves id naming the view that was
    // missing. Lookups run in the order listed, so when several views are missing only the first
    // is reported, for example ab_avatar ahead of ab_title.
    missingId: {
      id = R.id.ab_avatar;
      ImageView abAvatar = ViewBindings.findChildViewById(rootView, id);
      if (abAvatar == null) {
        break missingId;
      }

      id = R.id.ab_content_container;
      LinearLayout abContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (abContentContainer == null) {
        break missingId;
      }

      // No lookup here: the root itself fills abProfileCustomView, so it cannot be missing and id
      // is not updated for it.
      LinearLayout abProfileCustomView = (LinearLayout) rootView;

      id = R.id.ab_subtitle;
      TextView abSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (abSubtitle == null) {
        break missingId;
      }

      id = R.id.ab_texts;
      LinearLayout abTexts = ViewBindings.findChildViewById(rootView, id);
      if (abTexts == null) {
        break missingId;
      }

      id = R.id.ab_title;
      TextView abTitle = ViewBindings.findChildViewById(rootView, id);
      if (abTitle == null) {
        break missingId;
      }

      id = R.id.selection_counter;
      TextView selectionCounter = ViewBindings.findChildViewById(rootView, id);
      if (selectionCounter == null) {
        break missingId;
      }

      // Reached only when every child lookup succeeded; the cast requires the root to be a
      // LinearLayout.
      return new AbGroupChatBinding((LinearLayout) rootView, abAvatar, abContentContainer,
          abProfileCustomView, abSubtitle, abTexts, abTitle, selectionCounter);
    }
    // Runs only after a break, when id still holds the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
