/*
 * Binds the activity_new_search layout into typed fields: the root doubles as animationRoot,
 * content and invisSpan are required, and searchParamContainer may be null. Both inflate overloads
 * end in bind, which throws when a required child is missing.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;

public final class ActivityNewSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Same object as rootView; bind assigns the root here rather than looking up a child.
   */
  @NonNull
  public final View animationRoot;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout invisSpan;

  /**
   * Null whenever the inflated layout lacks search_param_container, so callers must check it
   * before use.
   */
  @Nullable
  public final FrameLayout searchParamContainer;

  private ActivityNewSearchBinding(@NonNull View rootView, @NonNull View animationRoot,
      @NonNull FrameLayout content, @NonNull LinearLayout invisSpan,
      @Nullable FrameLayout searchParamContainer) {
    this.rootView = rootView;
    this.animationRoot = animationRoot;
    this.content = content;
    this.invisSpan = invisSpan;
    this.searchParamContainer = searchParamContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than through the inflater keeps the returned view the
    // inflated root, which bind needs; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the required view being looked up, so after a break it names the missing
    // one, e.g. R.id.invis_span when only content was found.
    int id;
    missingId: {
      View animationRoot = rootView;

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.invis_span;
      LinearLayout invisSpan = ViewBindings.findChildViewById(rootView, R.id.invis_span);
      if (invisSpan == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      FrameLayout searchParamContainer = ViewBindings.findChildViewById(rootView,
          R.id.search_param_container);

      return new ActivityNewSearchBinding(rootView, animationRoot, content, invisSpan,
          searchParamContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
