/*
 * Inflates inner_notice_layout, a CardView holding an iconSpeaker image and two lines of text, and
 * binds those three children. inflate produces the tree and passes its root to bind. bind looks
 * the children up in the fixed order firstLine, iconSpeaker, secondLine and builds the binding
 * only when all three exist.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class InnerNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final ImageView iconSpeaker;

  @NonNull
  public final TextView secondLine;

  private InnerNoticeLayoutBinding(@NonNull CardView rootView, @NonNull TextView firstLine,
      @NonNull ImageView iconSpeaker, @NonNull TextView secondLine) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.iconSpeaker = iconSpeaker;
    this.secondLine = secondLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching here would make inflate return the parent
    // instead of the card.
    View root = inflater.inflate(R.layout.inner_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerNoticeLayoutBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.first_line;
      TextView firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      // Lookups run in order and the block is left at the first miss. So if both iconSpeaker and
      // secondLine are absent, only the icon_speaker id is reported.
      id = R.id.icon_speaker;
      ImageView iconSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (iconSpeaker == null) {
        break missingId;
      }

      id = R.id.second_line;
      TextView secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      // Because the root is cast to CardView, bind accepts only a view whose top level is a
      // CardView.
      return new InnerNoticeLayoutBinding((CardView) rootView, firstLine, iconSpeaker, secondLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
