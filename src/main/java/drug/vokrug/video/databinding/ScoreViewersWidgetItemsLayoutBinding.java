/*
 * Binds the score_viewers_widget_items_layout layout and exposes its two ComposeView children as
 * final fields. The inflate overloads inflate the layout and hand the root to bind, which checks
 * score_widget before viewers_widget and throws naming the first id not found.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;

public final class ScoreViewersWidgetItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView scoreWidget;

  @NonNull
  public final ComposeView viewersWidget;

  private ScoreViewersWidgetItemsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView scoreWidget, @NonNull ComposeView viewersWidget) {
    this.rootView = rootView;
    this.scoreWidget = scoreWidget;
    this.viewersWidget = viewersWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreViewersWidgetItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreViewersWidgetItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; with attachToParent true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.score_viewers_widget_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreViewersWidgetItemsLayoutBinding bind(@NonNull View rootView) {
    // Keeps the last id tried. If score_widget is absent, the block exits before viewers_widget is
    // tried, so the message names score_widget.
    int id;
    missingId: {
      id = R.id.score_widget;
      ComposeView scoreWidget = ViewBindings.findChildViewById(rootView, id);
      if (scoreWidget == null) {
        break missingId;
      }

      id = R.id.viewers_widget;
      ComposeView viewersWidget = ViewBindings.findChildViewById(rootView, id);
      if (viewersWidget == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout; any other type fails the cast rather than
      // reporting a missing id.
      return new ScoreViewersWidgetItemsLayoutBinding((ConstraintLayout) rootView, scoreWidget,
          viewersWidget);
    }
    // Builds the message from the resource name of the id left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
