/*
 * Inflates the geo_search_need_permisson_drawer_fragment_layout layout and holds typed references
 * to its ConstraintLayout root and seven child views. Both inflate overloads end in bind, and bind
 * can also be called directly on a view that is already inflated. bind is the only caller of the
 * private constructor. It looks up every child by id in a fixed order and stops at the first one
 * that is missing, so a binding that gets returned has all of its public fields non-null.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.R;

public final class GeoSearchNeedPermissonDrawerFragmentLayoutBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts whatever view it receives to ConstraintLayout, so a root of any
   * other type fails with ClassCastException inside bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both guidelines are ordinary required children. bind looks them up and fails on them exactly
   * like the visible views.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView icGeo;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView radioBg;

  @NonNull
  public final AppCompatButton settingsButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  private GeoSearchNeedPermissonDrawerFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull ImageView icGeo, @NonNull TextView info,
      @NonNull ImageView radioBg, @NonNull AppCompatButton settingsButton,
      @NonNull Guideline startGuideline, @NonNull TextView title) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.icGeo = icGeo;
    this.info = info;
    this.radioBg = radioBg;
    this.settingsButton = settingsButton;
    this.startGuideline = startGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeoSearchNeedPermissonDrawerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container and attaches nothing, so the caller must add getRoot() to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoSearchNeedPermissonDrawerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this point, so the inflater returns the layout's own root
    // rather than the parent. A non-null parent still supplies the layout params, and the view is
    // added manually below.
    View root = inflater.inflate(R.layout.geo_search_need_permisson_drawer_fragment_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeoSearchNeedPermissonDrawerFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // not found. The return at the end of the block is reached only when all seven views exist.
    missingId: {
      id = R.id.end_guideline;
      Guideline endGuideline = rootView.findViewById(R.id.end_guideline);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ic_geo;
      ImageView icGeo = rootView.findViewById(R.id.ic_geo);
      if (icGeo == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(R.id.info);
      if (info == null) {
        break missingId;
      }

      id = R.id.radio_bg;
      ImageView radioBg = rootView.findViewById(R.id.radio_bg);
      if (radioBg == null) {
        break missingId;
      }

      id = R.id.settings_button;
      AppCompatButton settingsButton = rootView.findViewById(R.id.settings_button);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = rootView.findViewById(R.id.start_guideline);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // rootView itself is not looked up, only cast, which ties this binding to a layout whose
      // root is a ConstraintLayout.
      return new GeoSearchNeedPermissonDrawerFragmentLayoutBinding((ConstraintLayout) rootView,
          endGuideline, icGeo, info, radioBg, settingsButton, startGuideline, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // title is absent, the message names the title id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
