/*
 * Binds the preference_button layout: a button, summary and title text views, and the
 * RelativeLayout root, exposed both through getRoot and as widgetFrame. bind checks the three
 * child ids in order and throws a NullPointerException naming the first one absent. The two
 * inflate overloads only produce the root for it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class PreferenceButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocalizedButton buttonInPreference;

  @NonNull
  public final LocalizedTextView summary;

  @NonNull
  public final LocalizedTextView title;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout widgetFrame;

  private PreferenceButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull LocalizedButton buttonInPreference, @NonNull LocalizedTextView summary,
      @NonNull LocalizedTextView title, @NonNull RelativeLayout widgetFrame) {
    this.rootView = rootView;
    this.buttonInPreference = buttonInPreference;
    this.summary = summary;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only informs layout params. When attachToParent is true
    // the root is added to the parent here, so the parent must not be null.
    View root = inflater.inflate(R.layout.preference_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its search. With button_in_preference present and summary missing, the
    // break leaves id at R.id.summary.
    missingId: {
      id = R.id.button_in_preference;
      LocalizedButton buttonInPreference = ViewBindings.findChildViewById(rootView, id);
      if (buttonInPreference == null) {
        break missingId;
      }

      id = R.id.summary;
      LocalizedTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // widgetFrame is the root itself, not a child lookup, so no id check applies. A root of
      // another type fails at this cast.
      RelativeLayout widgetFrame = (RelativeLayout) rootView;

      return new PreferenceButtonBinding((RelativeLayout) rootView, buttonInPreference, summary,
          title, widgetFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
