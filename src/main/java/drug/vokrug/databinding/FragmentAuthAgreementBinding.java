/*
 * Binds the fragment_auth_agreement layout: a FrameLayout root holding a MaterialProgressBar
 * loader and a WebView, both required. inflate builds the view tree and hands it to bind, which
 * finds each child by id and throws an exception naming the first absent one.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;

public final class FragmentAuthAgreementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialProgressBar loader;

  @NonNull
  public final WebView webView;

  private FragmentAuthAgreementBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialProgressBar loader, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loader = loader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than through the inflater keeps the returned view the
    // inflated root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in order, loader then web_view; id keeps the one last tried for the
      // error message.
      id = R.id.loader;
      MaterialProgressBar loader = ViewBindings.findChildViewById(rootView, R.id.loader);
      if (loader == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAuthAgreementBinding((FrameLayout) rootView, loader, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
