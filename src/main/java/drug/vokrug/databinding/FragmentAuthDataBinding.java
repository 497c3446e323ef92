/*
 * Binds the fragment_auth_data layout, a ConstraintLayout holding fourteen required children.
 * These are text inputs for nick, birthday and city, male and female buttons with their container,
 * and a photo selector kept as a nested AuthPhotoSelectorBinding. The rest are labels, a save
 * button and a scroll view. inflate creates the tree and passes it to bind, which checks each
 * child in turn. It builds the binding through the private constructor only when all are present;
 * the first absent child ends binding with an exception naming its resource.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import drug.vokrug.R;
import drug.vokrug.auth.presentation.view.FilledOutlinedTextInput;

public final class FragmentAuthDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding made from the view under auth_photo_selector; that selector's own children are
   * reached through it, not through this class.
   */
  @NonNull
  public final AuthPhotoSelectorBinding authPhotoSelector;

  @NonNull
  public final FilledOutlinedTextInput birthday;

  @NonNull
  public final FilledOutlinedTextInput city;

  @NonNull
  public final MaterialButton female;

  @NonNull
  public final LinearLayout inputLayouts;

  @NonNull
  public final MaterialButton male;

  /**
   * nick and nickTextField are found by separate lookups from the root, each under its own id, so
   * both must exist somewhere in the tree.
   */
  @NonNull
  public final FilledOutlinedTextInput nick;

  @NonNull
  public final TextInputEditText nickTextField;

  @NonNull
  public final TextView photoLabel;

  @NonNull
  public final ExtendedFloatingActionButton save;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout sexSelectors;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is its only caller and passes every reference after its null check, so all
   * fields are non-null.
   */
  private FragmentAuthDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuthPhotoSelectorBinding authPhotoSelector, @NonNull FilledOutlinedTextInput birthday,
      @NonNull FilledOutlinedTextInput city, @NonNull MaterialButton female,
      @NonNull LinearLayout inputLayouts, @NonNull MaterialButton male,
      @NonNull FilledOutlinedTextInput nick, @NonNull TextInputEditText nickTextField,
      @NonNull TextView photoLabel, @NonNull ExtendedFloatingActionButton save,
      @NonNull ScrollView scrollView, @NonNull LinearLayout sexSelectors,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.authPhotoSelector = authPhotoSelector;
    this.birthday = birthday;
    this.city = city;
    this.female = female;
    this.inputLayouts = inputLayouts;
    this.male = male;
    this.nick = nick;
    this.nickTextField = nickTextField;
    this.photoLabel = photoLabel;
    this.save = save;
    this.scrollView = scrollView;
    this.sexSelectors = sexSelectors;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the parent only provides layout params; when attachToParent is true
    // the view is added to parent below, and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_auth_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthDataBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in id.
    int id;
    // Every failed lookup exits to the shared throw below, so the constructor runs only when all
    // fourteen views are found.
    missingId: {
      id = R.id.auth_photo_selector;
      View authPhotoSelector = ViewBindings.findChildViewById(rootView, id);
      if (authPhotoSelector == null) {
        break missingId;
      }
      // Wrapped right after its null check; if AuthPhotoSelectorBinding.bind itself throws, the
      // lookups after it never run.
      AuthPhotoSelectorBinding binding_authPhotoSelector = AuthPhotoSelectorBinding.bind(authPhotoSelector);

      id = R.id.birthday;
      FilledOutlinedTextInput birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.city;
      FilledOutlinedTextInput city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.female;
      MaterialButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.input_layouts;
      LinearLayout inputLayouts = ViewBindings.findChildViewById(rootView, id);
      if (inputLayouts == null) {
        break missingId;
      }

      id = R.id.male;
      MaterialButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.nick;
      FilledOutlinedTextInput nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      // Looked up independently of nick, so removing either id from the layout makes bind fail at
      // that id's own step.
      id = R.id.nick_text_field;
      TextInputEditText nickTextField = ViewBindings.findChildViewById(rootView, id);
      if (nickTextField == null) {
        break missingId;
      }

      id = R.id.photo_label;
      TextView photoLabel = ViewBindings.findChildViewById(rootView, id);
      if (photoLabel == null) {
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

      id = R.id.sex_selectors;
      LinearLayout sexSelectors = ViewBindings.findChildViewById(rootView, id);
      if (sexSelectors == null) {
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

      // Several parameters share a type, for example male and female are both MaterialButton, so
      // the argument order must match the constructor exactly; a swap would still compile.
      return new FragmentAuthDataBinding((ConstraintLayout) rootView, binding_authPhotoSelector,
          birthday, city, female, inputLayouts, male, nick, nickTextField, photoLabel, save,
          scrollView, sexSelectors, subtitle, title);
    }
    // Reached only by break; for example with only title absent, every earlier step passes and the
    // message ends with the resource name of R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
