/*
 * Wraps the keyboard_overlay_wall_rules layout and holds typed references to its views, so callers
 * can read listRules, textAttention and textTitle without looking them up. Either inflate overload
 * creates the view tree and hands it to bind, which finds each required child by ID and fails at
 * once if one is absent. Because bind is public and static, it can also be used on a tree inflated
 * elsewhere. The root is a ScrollView, and scrollArea is that same root object, not a separate
 * child.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class KeyboardOverlayWallRulesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView listRules;

  @NonNull
  public final ScrollView scrollArea;

  @NonNull
  public final TextView textAttention;

  @NonNull
  public final TextView textTitle;

  private KeyboardOverlayWallRulesBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView listRules, @NonNull ScrollView scrollArea,
      @NonNull TextView textAttention, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.listRules = listRules;
    this.scrollArea = scrollArea;
    this.textAttention = textAttention;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardOverlayWallRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardOverlayWallRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the view is added through addView only when
    // asked. The parent still supplies layout params here, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.keyboard_overlay_wall_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardOverlayWallRulesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource ID in id before searching. A break out of this block
    // therefore leaves id naming the first view that was not found, and the error message reports
    // that one.
    missingId: {
      id = R.id.list_rules;
      RecyclerView listRules = ViewBindings.findChildViewById(rootView, id);
      if (listRules == null) {
        break missingId;
      }

      // scrollArea needs no lookup because the layout's root is itself the scroll area. The cast
      // reuses rootView and throws ClassCastException if the root is not a ScrollView.
      ScrollView scrollArea = (ScrollView) rootView;

      id = R.id.text_attention;
      TextView textAttention = ViewBindings.findChildViewById(rootView, id);
      if (textAttention == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new KeyboardOverlayWallRulesBinding((ScrollView) rootView, listRules, scrollArea,
          textAttention, textTitle);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
