/*
 * Binds the dialog_badge_changed layout to its avatar image and three WrapContentButton views
 * under a root LinearLayout. inflate creates the layout and passes its root to bind, which checks
 * the four ids in order. bind returns a binding only if every view exists, and otherwise throws,
 * naming the first id not found.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.buttons.WrapContentButton;

public final class DialogBadgeChangedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final WrapContentButton btn1;

  @NonNull
  public final WrapContentButton btn2;

  @NonNull
  public final WrapContentButton btn3;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private DialogBadgeChangedBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull WrapContentButton btn1, @NonNull WrapContentButton btn2,
      @NonNull WrapContentButton btn3) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBadgeChangedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBadgeChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attaching stays false; the branch below attaches by
    // hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_badge_changed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBadgeChangedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if avatar and btn_1 are found but btn_2 is
    // missing, id holds R.id.btn_2 at the break, the message names btn_2, and btn_3 is never
    // looked up.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The layout ids btn_1, btn_2 and btn_3 map to the fields btn1, btn2 and btn3.
      id = R.id.btn_1;
      WrapContentButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      WrapContentButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      WrapContentButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogBadgeChangedBinding((LinearLayout) rootView, avatar, btn1, btn2, btn3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
