/*
 * Wraps the photoline fragment layout, whose root is a LinearLayout, and keeps its six required
 * child views in final fields so callers need no lookups of their own. Both inflate overloads end
 * in bind. bind resolves each child by id and fails at once, naming the first id it cannot find,
 * so a returned instance always holds every view.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentPhotolineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout areaWantToBeHere;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LocalizedTextView text;

  /**
   * Private, so every instance comes from bind after all six views were found.
   */
  private FragmentPhotolineBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout areaWantToBeHere, @NonNull ImageView back,
      @NonNull RecyclerView contentList, @NonNull LinearLayout empty, @NonNull ProgressBar loader,
      @NonNull LocalizedTextView text) {
    this.rootView = rootView;
    this.areaWantToBeHere = areaWantToBeHere;
    this.back = back;
    this.contentList = contentList;
    this.empty = empty;
    this.loader = loader;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotolineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotolineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent;
    // the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_photoline, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotolineBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the missing view; if
    // both back and loader are absent, back is reported.
    missingId: {
      id = R.id.area_want_to_be_here;
      FrameLayout areaWantToBeHere = ViewBindings.findChildViewById(rootView, id);
      if (areaWantToBeHere == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.text;
      LocalizedTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentPhotolineBinding((LinearLayout) rootView, areaWantToBeHere, back,
          contentList, empty, loader, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
