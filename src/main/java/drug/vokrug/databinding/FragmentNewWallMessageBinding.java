/*
 * Inflates or binds the fragment_new_wall_message layout, whose root is a LinearLayoutCompat, and
 * keeps typed references to six child views. The inflate overloads inflate the layout and delegate
 * to bind. bind finds each child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;

public final class FragmentNewWallMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayoutCompat, the concrete type bind casts it to.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final MessagePanel messagePanel;

  @NonNull
  public final FrameLayout repliedNoticeLayout;

  @NonNull
  public final AppCompatImageView shadow;

  @NonNull
  public final AppCompatTextView textRules;

  /**
   * Only bind calls this, once every argument has been found.
   */
  private FragmentNewWallMessageBinding(@NonNull LinearLayoutCompat rootView, @NonNull View divider,
      @NonNull AppCompatImageView infoIcon, @NonNull MessagePanel messagePanel,
      @NonNull FrameLayout repliedNoticeLayout, @NonNull AppCompatImageView shadow,
      @NonNull AppCompatTextView textRules) {
    this.rootView = rootView;
    this.divider = divider;
    this.infoIcon = infoIcon;
    this.messagePanel = messagePanel;
    this.repliedNoticeLayout = repliedNoticeLayout;
    this.shadow = shadow;
    this.textRules = textRules;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewWallMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewWallMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment false gives the root proper LayoutParams while still
    // returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_new_wall_message, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewWallMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported. For example, if info_icon and text_rules are
    // both missing, the break comes at info_icon, and that is the id resolved below.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.message_panel;
      MessagePanel messagePanel = ViewBindings.findChildViewById(rootView, id);
      if (messagePanel == null) {
        break missingId;
      }

      id = R.id.replied_notice_layout;
      FrameLayout repliedNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (repliedNoticeLayout == null) {
        break missingId;
      }

      id = R.id.shadow;
      AppCompatImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.text_rules;
      AppCompatTextView textRules = ViewBindings.findChildViewById(rootView, id);
      if (textRules == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new FragmentNewWallMessageBinding((LinearLayoutCompat) rootView, divider, infoIcon,
          messagePanel, repliedNoticeLayout, shadow, textRules);
    }
    // getResourceName gives the readable package:type/entry form of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
