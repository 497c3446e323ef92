/*
 * Binds the game list item card: inflate builds R.layout.view_holder_game_item under a CardView
 * root. bind resolves ten child views by id, including a plain View and a ConstraintLayout Group.
 * Every lookup must succeed, and the first absent view in bind's order ends binding with a
 * NullPointerException carrying its resource name. The finished binding gives callers direct field
 * access to each view.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;
import drug.vokrug.R.id;

public final class ViewHolderGameItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView chipsBonus;

  @NonNull
  public final Group chipsBonusGroup;

  @NonNull
  public final TextView chipsCaption;

  /**
   * Typed as MaterialButton, so the cta view must be one; a view of a different class fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final MaterialButton cta;

  @NonNull
  public final AppCompatImageView icChips;

  @NonNull
  public final ImageView icon;

  /**
   * Typed only as View, so a view of any class under id info_bg satisfies the lookup, and callers
   * get no type-specific methods from it.
   */
  @NonNull
  public final View infoBg;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout textContainer;

  private ViewHolderGameItemBinding(@NonNull CardView rootView, @NonNull ImageView banner,
      @NonNull TextView chipsBonus, @NonNull Group chipsBonusGroup,
      @NonNull TextView chipsCaption, @NonNull MaterialButton cta,
      @NonNull AppCompatImageView icChips, @NonNull ImageView icon, @NonNull View infoBg,
      @NonNull TextView name, @NonNull ConstraintLayout textContainer) {
    this.rootView = rootView;
    this.banner = banner;
    this.chipsBonus = chipsBonus;
    this.chipsBonusGroup = chipsBonusGroup;
    this.chipsCaption = chipsCaption;
    this.cta = cta;
    this.icChips = icChips;
    this.icon = icon;
    this.infoBg = infoBg;
    this.name = name;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached so that the card itself is returned. attachToParent true
    // needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_holder_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderGameItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to that lookup. For example, a layout
    // lacking both ic_chips and name reports ic_chips, because ic_chips is checked first.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.chips_bonus;
      TextView chipsBonus = ViewBindings.findChildViewById(rootView, id);
      if (chipsBonus == null) {
        break missingId;
      }

      id = R.id.chips_bonus_group;
      // findChildViewById returns a generic type, so the cast to Group happens at this assignment.
      // A view of another class under chips_bonus_group throws ClassCastException instead of the
      // missing-view error.
      Group chipsBonusGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipsBonusGroup == null) {
        break missingId;
      }

      id = R.id.chips_caption;
      TextView chipsCaption = ViewBindings.findChildViewById(rootView, id);
      if (chipsCaption == null) {
        break missingId;
      }

      id = R.id.cta;
      MaterialButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.ic_chips;
      AppCompatImageView icChips = ViewBindings.findChildViewById(rootView, id);
      if (icChips == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_bg;
      View infoBg = ViewBindings.findChildViewById(rootView, id);
      if (infoBg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text_container;
      ConstraintLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The root must be a CardView. The cast comes after all ten lookups, so a wrong root type is
      // detected only when every child is present.
      return new ViewHolderGameItemBinding((CardView) rootView, banner, chipsBonus,
          chipsBonusGroup, chipsCaption, cta, icChips, icon, infoBg, name, textContainer);
    }
    // id holds the first lookup that returned null, and getResourceName converts it to the
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
