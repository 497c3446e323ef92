/*
 * Binds the fragment_moderation_text layout, a LinearLayout root with a rules LocalizedTextView
 * and a TextView textModeration, into typed fields. The inflate overloads create the tree and
 * delegate to bind, which finds both children or throws naming the first one missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentModerationTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView btnRules;

  @NonNull
  public final TextView textModeration;

  private FragmentModerationTextBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedTextView btnRules, @NonNull TextView textModeration) {
    this.rootView = rootView;
    this.btnRules = btnRules;
    this.textModeration = textModeration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModerationTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModerationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root so bind can cast it. Adding to the
    // parent afterwards requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_moderation_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModerationTextBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // btn_rules is searched before text_moderation. If both are missing, only btn_rules appears in
    // the NullPointerException message, because the first break skips the second lookup.
    missingId: {
      id = R.id.btn_rules;
      LocalizedTextView btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = R.id.text_moderation;
      TextView textModeration = ViewBindings.findChildViewById(rootView, id);
      if (textModeration == null) {
        break missingId;
      }

      return new FragmentModerationTextBinding((LinearLayout) rootView, btnRules, textModeration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
