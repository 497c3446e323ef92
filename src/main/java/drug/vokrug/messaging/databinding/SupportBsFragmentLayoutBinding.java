/*
 * Binds a layout whose NestedCoordinatorLayout root holds a FrameLayout content area, a Lottie
 * loader and a WebView. inflate builds the view tree and passes it to bind. bind looks up the
 * three children by id in field order and creates the binding only when all are present. Otherwise
 * it throws a NullPointerException that names the first id it could not find.
 */
package drug.vokrug.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.messaging.R;
import drug.vokrug.uikit.widget.NestedCoordinatorLayout;

public final class SupportBsFragmentLayoutBinding implements ViewBinding {
  /**
   * getRoot returns it with this exact type, so callers can use it without a cast.
   */
  @NonNull
  private final NestedCoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bsContent;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final WebView webView;

  private SupportBsFragmentLayoutBinding(@NonNull NestedCoordinatorLayout rootView,
      @NonNull FrameLayout bsContent, @NonNull LottieAnimationView loader, @NonNull WebView webView) {
    this.rootView = rootView;
    this.bsContent = bsContent;
    this.loader = loader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportBsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportBsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; when attachToParent is true, the view is
    // added below and parent must not be null.
    View root = inflater.inflate(R.layout.support_bs_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportBsFragmentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.bs_content;
      FrameLayout bsContent = ViewBindings.findChildViewById(rootView, id);
      if (bsContent == null) {
        break missingId;
      }

      // Other layouts here also use a loader id; this lookup only searches this root's children,
      // so a loader elsewhere on screen is never picked up.
      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedCoordinatorLayout; any other type throws
      // ClassCastException.
      return new SupportBsFragmentLayoutBinding((NestedCoordinatorLayout) rootView, bsContent,
          loader, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
