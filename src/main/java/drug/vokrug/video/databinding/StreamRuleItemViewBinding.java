/*
 * Wraps a rule row laid out in a ConstraintLayout, exposing an emoji text view and a rule text
 * view plus the root again as itemRoot. The inflate overloads end in bind. bind casts the root
 * first, then looks up the two text views in order and throws naming whichever id is missing
 * first.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;

public final class StreamRuleItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView ruleEmoji;

  @NonNull
  public final TextView ruleText;

  private StreamRuleItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRoot, @NonNull TextView ruleEmoji, @NonNull TextView ruleText) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.ruleEmoji = ruleEmoji;
    this.ruleText = ruleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamRuleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamRuleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_rule_item_view, parent, false);
    // Adding to the parent is done here rather than by the inflater, so attachToParent true needs
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamRuleItemViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported.
    int id;
    missingId: {
      // itemRoot is the root view itself, not a child, so no lookup is done. A root that is not a
      // ConstraintLayout fails here with ClassCastException before any id is checked.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.rule_emoji;
      TextView ruleEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ruleEmoji == null) {
        break missingId;
      }

      id = R.id.rule_text;
      TextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      return new StreamRuleItemViewBinding((ConstraintLayout) rootView, itemRoot, ruleEmoji,
          ruleText);
    }
    // id holds the last id tried: if rule_emoji exists but rule_text does not, the message names
    // rule_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
