/*
 * Binds the top_panel_title_text layout, which is a lone TextView. That view is exposed both as
 * the root and as topPanelHeaderText; bind casts the given root and stores it in both places, so
 * they are always the same object. The inflate overloads inflate without attaching, attach by hand
 * if asked, and then call bind.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class TopPanelTitleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView topPanelHeaderText;

  private TopPanelTitleTextBinding(@NonNull TextView rootView,
      @NonNull TextView topPanelHeaderText) {
    this.rootView = rootView;
    this.topPanelHeaderText = topPanelHeaderText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPanelTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopPanelTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_panel_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopPanelTitleTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done: the header text is the root view itself, and a root that is not a
    // TextView throws ClassCastException.
    TextView topPanelHeaderText = (TextView) rootView;

    return new TopPanelTitleTextBinding((TextView) rootView, topPanelHeaderText);
  }
}
