/*
 * Binds the profile_votes layout: vote-up and vote-down controls with icons, labels and counters,
 * two bar views, a favorite icon and a tooltip anchor, all under a ConstraintLayout root. inflate
 * builds the tree and hands it to bind. bind checks thirteen child ids in order and casts the
 * root, then passes everything to the private constructor. An instance therefore exists only when
 * every required view was present; otherwise bind throws, naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ProfileVotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View barVoteDown;

  @NonNull
  public final View barVoteUp;

  @NonNull
  public final ImageView btnAddFavoriteIcon;

  @NonNull
  public final LinearLayout btnVoteDown;

  @NonNull
  public final ImageView btnVoteDownIcon;

  @NonNull
  public final TextView btnVoteDownText;

  /**
   * The vote-up control is a ConstraintLayout here, while the vote-down control is a LinearLayout;
   * code that treats both buttons alike must use their common View type.
   */
  @NonNull
  public final ConstraintLayout btnVoteUp;

  @NonNull
  public final TextView btnVoteUpCounter;

  @NonNull
  public final ImageView btnVoteUpIcon;

  @NonNull
  public final TextView btnVoteUpText;

  @NonNull
  public final TextView counterVoteDown;

  @NonNull
  public final TextView counterVoteUp;

  /**
   * Not a child view: bind stores the root itself here, so layoutRoot and rootView refer to the
   * same object.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Also a plain View, found by id like the others and required in the same way.
   */
  @NonNull
  public final View tooltipAnchor;

  private ProfileVotesBinding(@NonNull ConstraintLayout rootView, @NonNull View barVoteDown,
      @NonNull View barVoteUp, @NonNull ImageView btnAddFavoriteIcon,
      @NonNull LinearLayout btnVoteDown, @NonNull ImageView btnVoteDownIcon,
      @NonNull TextView btnVoteDownText, @NonNull ConstraintLayout btnVoteUp,
      @NonNull TextView btnVoteUpCounter, @NonNull ImageView btnVoteUpIcon,
      @NonNull TextView btnVoteUpText, @NonNull TextView counterVoteDown,
      @NonNull TextView counterVoteUp, @NonNull ConstraintLayout layoutRoot,
      @NonNull View tooltipAnchor) {
    this.rootView = rootView;
    this.barVoteDown = barVoteDown;
    this.barVoteUp = barVoteUp;
    this.btnAddFavoriteIcon = btnAddFavoriteIcon;
    this.btnVoteDown = btnVoteDown;
    this.btnVoteDownIcon = btnVoteDownIcon;
    this.btnVoteDownText = btnVoteDownText;
    this.btnVoteUp = btnVoteUp;
    this.btnVoteUpCounter = btnVoteUpCounter;
    this.btnVoteUpIcon = btnVoteUpIcon;
    this.btnVoteUpText = btnVoteUpText;
    this.counterVoteDown = counterVoteDown;
    this.counterVoteUp = counterVoteUp;
    this.layoutRoot = layoutRoot;
    this.tooltipAnchor = tooltipAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileVotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileVotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root gets parent's layout parameters; it is added only if
    // attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.profile_votes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileVotesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The twelve lookups before the cast run in this fixed order. If bar_vote_up and
      // tooltip_anchor are both missing, the break happens at bar_vote_up and only that id reaches
      // the message.
      id = R.id.bar_vote_down;
      View barVoteDown = ViewBindings.findChildViewById(rootView, id);
      if (barVoteDown == null) {
        break missingId;
      }

      id = R.id.bar_vote_up;
      View barVoteUp = ViewBindings.findChildViewById(rootView, id);
      if (barVoteUp == null) {
        break missingId;
      }

      id = R.id.btn_add_favorite_icon;
      ImageView btnAddFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.btn_vote_down;
      LinearLayout btnVoteDown = ViewBindings.findChildViewById(rootView, id);
      if (btnVoteDown == null) {
        break missingId;
      }

      id = R.id.btn_vote_down_icon;
      ImageView btnVoteDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnVoteDownIcon == null) {
        break missingId;
      }

      id = R.id.btn_vote_down_text;
      TextView btnVoteDownText = ViewBindings.findChildViewById(rootView, id);
      if (btnVoteDownText == null) {
        break missingId;
      }

      id = R.id.btn_vote_up;
      ConstraintLayout btnVoteUp = ViewBindings.findChildViewById(rootView, id);
      if (btnVoteUp == null) {
        break missingId;
      }

      id = R.id.btn_vote_up_counter;
      TextView btnVoteUpCounter = ViewBindings.findChildViewById(rootView, id);
      if (btnVoteUpCounter == null) {
        break missingId;
      }

      id = R.id.btn_vote_up_icon;
      ImageView btnVoteUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnVoteUpIcon == null) {
        break missingId;
      }

      id = R.id.btn_vote_up_text;
      TextView btnVoteUpText = ViewBindings.findChildViewById(rootView, id);
      if (btnVoteUpText == null) {
        break missingId;
      }

      id = R.id.counter_vote_down;
      TextView counterVoteDown = ViewBindings.findChildViewById(rootView, id);
      if (counterVoteDown == null) {
        break missingId;
      }

      id = R.id.counter_vote_up;
      TextView counterVoteUp = ViewBindings.findChildViewById(rootView, id);
      if (counterVoteUp == null) {
        break missingId;
      }

      // layoutRoot needs no lookup because it is the root. The cast sits between counter_vote_up
      // and tooltip_anchor. So a root of another type with all twelve earlier ids present throws
      // ClassCastException before tooltip_anchor is checked. If an earlier id is missing, the
      // missing-view error wins instead.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tooltip_anchor;
      View tooltipAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tooltipAnchor == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as layoutRoot.
      return new ProfileVotesBinding((ConstraintLayout) rootView, barVoteDown, barVoteUp,
          btnAddFavoriteIcon, btnVoteDown, btnVoteDownIcon, btnVoteDownText, btnVoteUp,
          btnVoteUpCounter, btnVoteUpIcon, btnVoteUpText, counterVoteDown, counterVoteUp,
          layoutRoot, tooltipAnchor);
    }
    // id holds whichever lookup broke out of the block, and its resource name is put into the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
