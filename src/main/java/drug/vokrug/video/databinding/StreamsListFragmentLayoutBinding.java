/*
 * View binding for the streams_list_fragment_layout layout, which holds a FrameLayout root, an
 * avatar image, an empty-state layout with stub text, a loader, a list and a swipe-to-refresh
 * container. The inflate overloads load the layout and then delegate to bind. bind looks up all
 * six required children, builds the binding only if every one is present, and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.video.R;

public final class StreamsListFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImageView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ConstraintLayout loader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LocalizedTextView stubText;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private, so instances come only from bind, after all six views are known to be non-null.
   */
  private StreamsListFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView avatarImageView, @NonNull LinearLayout empty,
      @NonNull ConstraintLayout loader, @NonNull RecyclerView recyclerView,
      @NonNull LocalizedTextView stubText, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.empty = empty;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.stubText = stubText;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamsListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root parameters are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamsListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachment false and added by hand afterwards, so parent must not be
    // null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.streams_list_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamsListFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit. Each lookup sets id first, and any null result
    // breaks out, so only the first missing view of the six is reported, in the order written
    // here.
    missingId: {
      id = R.id.avatar_image_view;
      // findChildViewById searches the views under rootView for the ID, so a view with a matching
      // ID but the wrong class would fail at the cast rather than at the null check.
      AppCompatImageView avatarImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.loader;
      ConstraintLayout loader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stub_text;
      LocalizedTextView stubText = (LocalizedTextView) ViewBindings.findChildViewById(rootView, id);
      if (stubText == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a FrameLayout.
      return new StreamsListFragmentLayoutBinding((FrameLayout) rootView, avatarImageView, empty,
          loader, recyclerView, stubText, swipeContainer);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
