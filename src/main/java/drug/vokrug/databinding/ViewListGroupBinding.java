/*
 * Binds a list group header layout, exposing a count text and a title as typed fields beside the
 * LinearLayout root. Inflation, with optional attachment to a parent, feeds into bind, which
 * resolves count first and title second and stops at the first one not found.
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
import drug.vokrug.R.id;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ViewListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final LocalizedTextView title;

  private ViewListGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull LocalizedTextView title) {
    this.rootView = rootView;
    this.count = count;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the layout's LinearLayout that bind casts; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id the error reports: if both children are absent, only count
      // is named.
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewListGroupBinding((LinearLayout) rootView, count, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it sits
    // after the labeled block, so it runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
