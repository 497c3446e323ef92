/*
 * Binds bs_stream_gift_selection, a ConstraintLayout root holding a CoordinatorLayout and a
 * ComposeView. inflate passes the fresh tree to bind, which resolves the two children by id and
 * throws, naming the first missing one. mainLayout is the root itself, so it and getRoot return
 * the same object.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

/**
 * Класс для работы с bs_stream_gift_selection.xml
 */
public final class BsStreamGiftSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ComposeView host; bind only locates it and sets no content.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout mainLayout;

  private BsStreamGiftSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull CoordinatorLayout coordinator,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.coordinator = coordinator;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsStreamGiftSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsStreamGiftSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment is separate, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.bs_stream_gift_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsStreamGiftSelectionBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.coordinator;
      // For example, with compose_view present and coordinator missing, id is R.id.coordinator at
      // the break and the message ends in id/coordinator.
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // This is a cast, not a lookup: the root is taken as is, and a root that is not a
      // ConstraintLayout throws ClassCastException here, after both children were found.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new BsStreamGiftSelectionBinding((ConstraintLayout) rootView, composeView, coordinator,
          mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
