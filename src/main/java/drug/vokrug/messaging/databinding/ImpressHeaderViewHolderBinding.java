/*
 * Binds a row layout whose ConstraintLayout root holds an age text, an avatar image, a divider
 * view and a nick text. Callers get a binding from one of the inflate overloads, which inflate the
 * layout and hand its root to bind. They can also call bind on a root they already have. bind
 * checks the four ids in order (age, avatar, divider_nick, nick) and returns a binding only if
 * every one resolves.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import drug.vokrug.messaging.R;

public final class ImpressHeaderViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView age;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final View dividerNick;

  @NonNull
  public final MaterialTextView nick;

  private ImpressHeaderViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView age, @NonNull AppCompatImageView avatar, @NonNull View dividerNick,
      @NonNull MaterialTextView nick) {
    this.rootView = rootView;
    this.age = age;
    this.avatar = avatar;
    this.dividerNick = dividerNick;
    this.nick = nick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImpressHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built detached, with no parent for its layout_ attributes. The three-argument
    // form with a parent and attachToParent false gives the root LayoutParams from that parent
    // without adding it, which suits RecyclerView items.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImpressHeaderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.impress_header_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImpressHeaderViewHolderBinding bind(@NonNull View rootView) {
    // The reported id is the first missing one in lookup order. For example, if both avatar and
    // nick are absent, the exception names avatar, because the block exits at the second check.
    int id;
    missingId: {
      id = R.id.age;
      MaterialTextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider_nick;
      View dividerNick = ViewBindings.findChildViewById(rootView, id);
      if (dividerNick == null) {
        break missingId;
      }

      id = R.id.nick;
      MaterialTextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      return new ImpressHeaderViewHolderBinding((ConstraintLayout) rootView, age, avatar,
          dividerNick, nick);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
