/*
 * Binds bottomsheet_long, a FrameLayout root with a toolbar (close icon, title, subtitle), a
 * shadow view and a RecyclerView. inflate creates the view tree and passes it to bind. bind checks
 * each child id in turn and throws for the first one missing; otherwise it passes the references
 * to the private constructor. The public root field and getRoot refer to the same FrameLayout.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

/**
 * Класс для работы с bottomsheet_long.xml
 */
public final class BottomsheetLongBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final FrameLayout root;

  /**
   * This is typed only as View, so bind accepts any view class that carries the shadow id.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbar;

  private BottomsheetLongBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView recycler, @NonNull FrameLayout root, @NonNull View shadow,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.close = close;
    this.recycler = recycler;
    this.root = root;
    this.shadow = shadow;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root, which bind then requires to be a
    // FrameLayout.
    View root = inflater.inflate(R.layout.bottomsheet_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetLongBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a FrameLayout is only detected after
      // close and recycler are found. The root is taken directly instead of being searched for.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Lookup order fixes which id is reported: if both title and toolbar were absent, only title
      // would appear in the message.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast a second time; both casts yield the same object that is held in root.
      return new BottomsheetLongBinding((FrameLayout) rootView, close, recycler, root, shadow,
          subtitle, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
