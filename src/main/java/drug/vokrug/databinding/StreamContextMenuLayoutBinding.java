/*
 * Binds the stream context menu layout: user avatar and badge, name, nick, id, age and city
 * labels, dividers, action icons and buttons, plus an included bottom bar that gets its own nested
 * binding. inflate builds the tree and calls bind, which resolves nineteen required ids in
 * alphabetical id order. bind builds the bottom bar binding as soon as that view is found and
 * constructs the outer binding only when every lookup succeeds. A missing view ends the sequence
 * with a NullPointerException naming its id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;
import drug.vokrug.activity.profile.view.CropTopImageView;
import drug.vokrug.uikit.widget.BadgeViewSmall;

public final class StreamContextMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropTopImageView avatar;

  @NonNull
  public final BadgeViewSmall badge;

  @NonNull
  public final FrameLayout badgeFrame;

  /**
   * This field holds the nested binding of the included info bar rather than its root view, and
   * that bar's own views are reached through it.
   */
  @NonNull
  public final StreamContextMenuLayoutInfoBarBinding bottomBar;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView city;

  /**
   * This is typed as a plain View, so callers get only the base View API unless they cast.
   */
  @NonNull
  public final View cityDivider;

  @NonNull
  public final TextView distance;

  @NonNull
  public final AppCompatImageView moderationAction;

  @NonNull
  public final TextView nick;

  @NonNull
  public final MaterialButton primaryActionButton;

  @NonNull
  public final AppCompatImageView secondaryAction;

  @NonNull
  public final TextView sexAge;

  @NonNull
  public final MaterialButton toggleNotificationsButton;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView username;

  @NonNull
  public final View usernameDivider;

  @NonNull
  public final View view2;

  @NonNull
  public final AppCompatImageView vipIcon;

  private StreamContextMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropTopImageView avatar, @NonNull BadgeViewSmall badge,
      @NonNull FrameLayout badgeFrame, @NonNull StreamContextMenuLayoutInfoBarBinding bottomBar,
      @NonNull AppCompatImageView btnClose, @NonNull TextView city, @NonNull View cityDivider,
      @NonNull TextView distance, @NonNull AppCompatImageView moderationAction,
      @NonNull TextView nick, @NonNull MaterialButton primaryActionButton,
      @NonNull AppCompatImageView secondaryAction, @NonNull TextView sexAge,
      @NonNull MaterialButton toggleNotificationsButton, @NonNull TextView userId,
      @NonNull TextView username, @NonNull View usernameDivider, @NonNull View view2,
      @NonNull AppCompatImageView vipIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.badgeFrame = badgeFrame;
    this.bottomBar = bottomBar;
    this.btnClose = btnClose;
    this.city = city;
    this.cityDivider = cityDivider;
    this.distance = distance;
    this.moderationAction = moderationAction;
    this.nick = nick;
    this.primaryActionButton = primaryActionButton;
    this.secondaryAction = secondaryAction;
    this.sexAge = sexAge;
    this.toggleNotificationsButton = toggleNotificationsButton;
    this.userId = userId;
    this.username = username;
    this.usernameDivider = usernameDivider;
    this.view2 = view2;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamContextMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamContextMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root parent-based layout params and
    // still returns the inflated root. The separate addView attaches it and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stream_context_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamContextMenuLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the first missing view ID.
    int id;
    // The success path returns inside this labeled block, so reaching the code after it means a
    // break fired and id names the failed lookup.
    missingId: {
      id = R.id.avatar;
      CropTopImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge;
      BadgeViewSmall badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badge_frame;
      FrameLayout badgeFrame = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      // This is kept as a plain View and checked for null before binding, since the included
      // layout is wrapped by its own binding class instead of being cast.
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, after the first four lookups and
      // before btn_close is checked.
      StreamContextMenuLayoutInfoBarBinding binding_bottomBar = StreamContextMenuLayoutInfoBarBinding.bind(bottomBar);

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_divider;
      View cityDivider = ViewBindings.findChildViewById(rootView, id);
      if (cityDivider == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.moderation_action;
      // Declared types come from inference, so a view with the right id but a different class
      // throws ClassCastException instead of counting as missing.
      AppCompatImageView moderationAction = ViewBindings.findChildViewById(rootView, id);
      if (moderationAction == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.primary_action_button;
      MaterialButton primaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionButton == null) {
        break missingId;
      }

      id = R.id.secondary_action;
      AppCompatImageView secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }

      id = R.id.sex_age;
      TextView sexAge = ViewBindings.findChildViewById(rootView, id);
      if (sexAge == null) {
        break missingId;
      }

      id = R.id.toggle_notifications_button;
      MaterialButton toggleNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleNotificationsButton == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_divider;
      View usernameDivider = ViewBindings.findChildViewById(rootView, id);
      if (usernameDivider == null) {
        break missingId;
      }

      id = R.id.view2;
      // view2 is required like the others even though it is an untyped View, so removing it from
      // the layout makes bind throw.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      AppCompatImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order. Several neighbors
      // share a type (TextView, View, AppCompatImageView), so a swap would still compile but wire
      // the wrong view.
      return new StreamContextMenuLayoutBinding((ConstraintLayout) rootView, avatar, badge,
          badgeFrame, binding_bottomBar, btnClose, city, cityDivider, distance, moderationAction,
          nick, primaryActionButton, secondaryAction, sexAge, toggleNotificationsButton, userId,
          username, usernameDivider, view2, vipIcon);
    }
    // If only vip_icon is missing, all eighteen earlier lookups and the nested bind succeed first.
    // Then id still equals R.id.vip_icon and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
