/*
 * Inflates the media-chooser bottom-sheet layout and binds its content area, title and subtitle as
 * typed, non-null fields. Inflation always passes through bind, which either finds every required
 * view or throws with the ID of the first one it could not find.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class BottomsheetChooseMediaBinding implements ViewBinding {
  /**
   * Root is a FrameLayout, and areaContent is a separate FrameLayout child found by its own ID,
   * not the root itself.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout areaContent;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private BottomsheetChooseMediaBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout areaContent, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.areaContent = areaContent;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetChooseMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetChooseMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while attachToParent is false still lets the root take layout params
    // suited to that parent, without adding it anywhere.
    View root = inflater.inflate(R.layout.bottomsheet_choose_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetChooseMediaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID and is reported if that view is missing.
    int id;
    // Lookups run in a fixed order, area_content, subtitle, title, so when several views are
    // absent the message names the earliest in that order.
    missingId: {
      id = R.id.area_content;
      FrameLayout areaContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (areaContent == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomsheetChooseMediaBinding((FrameLayout) rootView, areaContent, subtitle,
          title);
    }
    // getResourceName turns the numeric ID left in id into its full resource name, so the
    // exception message is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
