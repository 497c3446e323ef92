/*
 * Binds the fragment_auth_city layout, a ConstraintLayout root with eight required children. These
 * include a custom FilledOutlinedTextInput for the city, an ExtendedFloatingActionButton under
 * save and a nested ScrollView. The inflate overloads produce the view tree and delegate to bind,
 * which resolves every child by id in a fixed sequence before the private constructor stores them.
 * Callers then reach the children through the public final fields and the root through getRoot.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import drug.vokrug.R;
import drug.vokrug.auth.presentation.view.FilledOutlinedTextInput;

public final class FragmentAuthCityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authPhotoSelector;

  @NonNull
  public final FilledOutlinedTextInput city;

  @NonNull
  public final LinearLayout inputLayouts;

  @NonNull
  public final ImageView loader;

  @NonNull
  public final ExtendedFloatingActionButton save;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private FragmentAuthCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authPhotoSelector, @NonNull FilledOutlinedTextInput city,
      @NonNull LinearLayout inputLayouts, @NonNull ImageView loader,
      @NonNull ExtendedFloatingActionButton save, @NonNull ScrollView scrollView,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.authPhotoSelector = authPhotoSelector;
    this.city = city;
    this.inputLayouts = inputLayouts;
    this.loader = loader;
    this.save = save;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthCityBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    // For example, if only save is absent, the steps for auth_photo_selector through loader pass,
    // and the break at save leaves R.id.save in id for the message below.
    missingId: {
      id = R.id.auth_photo_selector;
      ImageView authPhotoSelector = ViewBindings.findChildViewById(rootView, id);
      if (authPhotoSelector == null) {
        break missingId;
      }

      id = R.id.city;
      FilledOutlinedTextInput city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.input_layouts;
      LinearLayout inputLayouts = ViewBindings.findChildViewById(rootView, id);
      if (inputLayouts == null) {
        break missingId;
      }

      id = R.id.loader;
      ImageView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.save;
      ExtendedFloatingActionButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast fails with ClassCastException
      // if the given view is not a ConstraintLayout.
      return new FragmentAuthCityBinding((ConstraintLayout) rootView, authPhotoSelector, city,
          inputLayouts, loader, save, scrollView, subtitle, title);
    }
    // getResourceName turns the integer id into its full resource name for the message; the
    // failure surfaces as a NullPointerException, so that is what callers of bind or inflate see.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
