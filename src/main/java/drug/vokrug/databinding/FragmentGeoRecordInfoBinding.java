/*
 * Binds the fragment_geo_record_info layout, whose root is a LinearLayout, to a city RecyclerView,
 * a loader, and an empty-state container with its text, button and image. inflate creates the tree
 * and passes it to bind. bind looks up six children by id, in the order they appear in its body.
 * If every child is present it builds an instance; otherwise it throws a NullPointerException
 * naming the first child that is missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentGeoRecordInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cityList;

  /**
   * A LinearLayout found by id among the root's descendants, separate from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final LocalizedTextView emptyButton;

  @NonNull
  public final LocalizedTextView emptyText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ImageView searchEmpty;

  /**
   * Only reachable from bind, after each argument has passed its null check.
   */
  private FragmentGeoRecordInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cityList, @NonNull LinearLayout empty,
      @NonNull LocalizedTextView emptyButton, @NonNull LocalizedTextView emptyText,
      @NonNull ProgressBar loader, @NonNull ImageView searchEmpty) {
    this.rootView = rootView;
    this.cityList = cityList;
    this.empty = empty;
    this.emptyButton = emptyButton;
    this.emptyText = emptyText;
    this.loader = loader;
    this.searchEmpty = searchEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeoRecordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeoRecordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachToRoot is false; parent, if non-null,
    // supplies its layout params and is attached to below only on request.
    View root = inflater.inflate(R.layout.fragment_geo_record_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeoRecordInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Breaking out leaves id set to the lookup that failed; falling through to the return means
    // all six were found.
    missingId: {
      id = R.id.city_list;
      RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_button;
      LocalizedTextView emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.empty_text;
      LocalizedTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.search_empty;
      ImageView searchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookups
      // succeed.
      return new FragmentGeoRecordInfoBinding((LinearLayout) rootView, cityList, empty, emptyButton,
          emptyText, loader, searchEmpty);
    }
    // If city_list is present but empty is missing, id is R.id.empty and the message gives that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
