/*
 * Binds the seek bar preference row: an icon, a seek bar, a separator and a LocalizedTextView
 * title under a RelativeLayout root. inflate creates the view tree and passes its root to bind,
 * which looks up the four children in order and builds the instance only when all exist. Unlike
 * the other children, the icon uses the platform id android.R.id.icon rather than an app id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class SeekBarPreferenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Kept as a plain View, so any view type can serve as separator.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LocalizedTextView title;

  private SeekBarPreferenceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull SeekBar seekBar, @NonNull View separator, @NonNull LocalizedTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.seekBar = seekBar;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekBarPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the inflater uses the parent only for layout params; a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.seek_bar_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekBarPreferenceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      // android.R.id.icon is the platform id, so the layout must declare this view with the
      // android namespace id or the lookup returns null.
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Checks run icon, seek_bar, separator, title; only the first missing one is reported.
      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      LocalizedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which requires the layout's root element to be one.
      return new SeekBarPreferenceBinding((RelativeLayout) rootView, icon, seekBar, separator,
          title);
    }
    // A missing icon gives a name in the platform package, android:id/icon, while the other views
    // give names of the form package:id/seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
