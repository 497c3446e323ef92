/*
 * Binds the keyboard_overlay_wall_rules layout, whose root is a ScrollView containing a rules
 * RecyclerView and two text views. The inflate overloads inflate the layout and delegate to bind.
 * bind looks up the list, the attention text and the title text by id in that order, and throws
 * NullPointerException naming the first one missing. The scrollArea field is not looked up: it is
 * the root itself.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class KeyboardOverlayWallRulesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView listRules;

  /**
   * Holds the same object as rootView, because bind fills it from the root instead of from a child
   * lookup.
   */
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
    // The layout is inflated with attachToParent false, so bind receives the ScrollView root and
    // never the parent. The manual addView below handles attaching.
    View root = inflater.inflate(R.layout.keyboard_overlay_wall_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardOverlayWallRulesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_rules;
      // The lookup searches the whole tree under the ScrollView, so the list may be nested at any
      // depth.
      RecyclerView listRules = rootView.findViewById(R.id.list_rules);
      if (listRules == null) {
        break missingId;
      }

      // The root is cast rather than searched, so id keeps its previous value and this step has no
      // failure path. A root that is not a ScrollView throws ClassCastException here.
      ScrollView scrollArea = (ScrollView) rootView;

      id = R.id.text_attention;
      TextView textAttention = rootView.findViewById(R.id.text_attention);
      if (textAttention == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      // rootView and scrollArea are passed as the same ScrollView.
      return new KeyboardOverlayWallRulesBinding((ScrollView) rootView, listRules, scrollArea,
          textAttention, textTitle);
    }
    // Reports the id of the first missing child, which can only be list_rules, text_attention or
    // text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
