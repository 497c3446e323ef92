/*
 * Binds the top_panel layout, whose root is a RelativeLayout. The topPanel field and getRoot both
 * return that same root, because bind assigns the one cast view to each; there are no child
 * lookups by id. inflate builds the view and passes it to bind.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class TopPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout topPanel;

  private TopPanelBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout topPanel) {
    this.rootView = rootView;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopPanelBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException carrying the message rootView before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout topPanel = (RelativeLayout) rootView;

    return new TopPanelBinding((RelativeLayout) rootView, topPanel);
  }
}
