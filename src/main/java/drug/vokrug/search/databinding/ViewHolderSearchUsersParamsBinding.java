/*
 * Binds view_holder_search_users_params, whose six required children are two image views, two text
 * views, a plain divider view and a Guideline. inflate builds the tree detached, attaches it to
 * the parent when asked, and passes it to bind. bind finds each child by ID in a fixed order and
 * builds the holder only if all six are present. An absent child stops the chain and produces a
 * NullPointerException whose message carries that child's resource name.
 */
package drug.vokrug.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.search.R;

public final class ViewHolderSearchUsersParamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addParam;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView reply;

  /**
   * A Guideline is a ConstraintLayout positioning helper, not drawn content, but it is bound like
   * the other children and must be present too.
   */
  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final AppCompatTextView title;

  private ViewHolderSearchUsersParamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addParam, @NonNull View divider, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView reply, @NonNull Guideline rightGuideline,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.addParam = addParam;
    this.divider = divider;
    this.icon = icon;
    this.reply = reply;
    this.rightGuideline = rightGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSearchUsersParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither uses a parent nor attaches, so the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSearchUsersParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_search_users_params, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSearchUsersParamsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still holds the ID that failed. For
    // example, a missing reply stops the chain before right_guideline and title are searched, and
    // the message names reply.
    missingId: {
      id = R.id.add_param;
      AppCompatImageView addParam = ViewBindings.findChildViewById(rootView, id);
      if (addParam == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.reply;
      AppCompatTextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      // findChildViewById returns its result as the declared type, so a view with this ID of
      // another type fails with ClassCastException on this assignment.
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes the layout's root element is a ConstraintLayout.
      return new ViewHolderSearchUsersParamsBinding((ConstraintLayout) rootView, addParam, divider,
          icon, reply, rightGuideline, title);
    }
    // Resolves the int ID still held in id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
