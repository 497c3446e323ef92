/*
 * Inflates the geo_search_result_drawer_fragment_layout layout and keeps typed references to its
 * ConstraintLayout root and four children: a content container, a background image, the result
 * RecyclerView and a title. Callers either inflate through one of the two overloads, both of which
 * delegate to bind, or pass an existing root to bind. bind resolves the children in declaration
 * order and throws on the first id it cannot find, naming that id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class GeoSearchResultDrawerFragmentLayoutBinding implements ViewBinding {
  /**
   * bind assigns this field by casting, so the root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ImageView radioBg;

  /**
   * This is the list that holds the search results. The binding only exposes it, so the adapter
   * and layout manager have to be set by the caller.
   */
  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final TextView title;

  private GeoSearchResultDrawerFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mainContent, @NonNull ImageView radioBg,
      @NonNull RecyclerView searchResultList, @NonNull TextView title) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.radioBg = radioBg;
    this.searchResultList = searchResultList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoSearchResultDrawerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoSearchResultDrawerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach the view. Attaching happens manually afterwards, so
    // bind always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.geo_search_result_drawer_fragment_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoSearchResultDrawerFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup records its id first, so breaking out of the block leaves id pointing at the
    // missing view for the error message.
    missingId: {
      id = R.id.main_content;
      LinearLayout mainContent = rootView.findViewById(R.id.main_content);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.radio_bg;
      ImageView radioBg = rootView.findViewById(R.id.radio_bg);
      if (radioBg == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      RecyclerView searchResultList = rootView.findViewById(R.id.search_result_list);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned non-null views.
      return new GeoSearchResultDrawerFragmentLayoutBinding((ConstraintLayout) rootView,
          mainContent, radioBg, searchResultList, title);
    }
    // The resource name, not the raw integer, goes into the exception, so a missing
    // search_result_list is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
