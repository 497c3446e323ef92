/*
 * Binds the bottomsheet_email layout, a ScrollView holding an email input, a continue button, a
 * progress loader and several text views, one of them for validation errors. Callers either
 * inflate through the overloads, which hand the new view to bind, or call bind on a view inflated
 * elsewhere. bind resolves six children in a fixed order and stops at the first absent one,
 * turning its id into the exception message. Only when all six are present is the binding built.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;

/**
 * Класс для работы с bottomsheet_email.xml
 */
public final class BottomsheetEmailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is the same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final ScrollView bsRoot;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final MaterialProgressBar loader;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validateErrorTextView;

  private BottomsheetEmailBinding(@NonNull ScrollView rootView, @NonNull ScrollView bsRoot,
      @NonNull AppCompatButton continueButton, @NonNull TextView description,
      @NonNull TextInputEditText emailInput, @NonNull MaterialProgressBar loader,
      @NonNull TextView title, @NonNull TextView validateErrorTextView) {
    this.rootView = rootView;
    this.bsRoot = bsRoot;
    this.continueButton = continueButton;
    this.description = description;
    this.emailInput = emailInput;
    this.loader = loader;
    this.title = title;
    this.validateErrorTextView = validateErrorTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params are generated. The view is attached separately below,
    // and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bottomsheet_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetEmailBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ScrollView fails with
      // ClassCastException before a missing child can be reported.
      ScrollView bsRoot = (ScrollView) rootView;

      id = R.id.continue_button;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email_input;
      // Each assignment casts the found view to the declared type, so an email_input that is not a
      // TextInputEditText throws ClassCastException here rather than the missing-view exception.
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.loader;
      MaterialProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validate_error_text_view;
      TextView validateErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (validateErrorTextView == null) {
        break missingId;
      }

      return new BottomsheetEmailBinding((ScrollView) rootView, bsRoot, continueButton, description,
          emailInput, loader, title, validateErrorTextView);
    }
    // id holds the last id tried, which is the missing one. For example, with continue_button and
    // description present but email_input absent, the message ends in id/email_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
