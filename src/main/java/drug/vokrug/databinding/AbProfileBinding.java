/*
 * Binds the views of the ab_profile layout to typed final fields. inflate() inflates the layout
 * without attaching it, adds it to the parent only when asked, and hands the root to bind().
 * bind() looks up each required child by ID in a fixed order. The first lookup that finds nothing
 * aborts with a NullPointerException naming that view's resource. The root view is also exposed as
 * abProfileCustomView, so the binding has two fields that hold the same object.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.UserInfoView;

public final class AbProfileBinding implements ViewBinding {
  /**
   * The inflated layout's top view; abProfileCustomView refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton abBack;

  @NonNull
  public final ConstraintLayout abContentGroup;

  @NonNull
  public final ImageView abProfileAva;

  @NonNull
  public final ConstraintLayout abProfileCustomView;

  @NonNull
  public final TextView abProfileSubtitle;

  @NonNull
  public final UserInfoView abUserInfo;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView selectionCounter;

  @NonNull
  public final LinearLayoutCompat subtitleArea;

  @NonNull
  public final View textGuideline;

  private AbProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton abBack,
      @NonNull ConstraintLayout abContentGroup, @NonNull ImageView abProfileAva,
      @NonNull ConstraintLayout abProfileCustomView, @NonNull TextView abProfileSubtitle,
      @NonNull UserInfoView abUserInfo, @NonNull Guideline guideline,
      @NonNull TextView selectionCounter, @NonNull LinearLayoutCompat subtitleArea,
      @NonNull View textGuideline) {
    this.rootView = rootView;
    this.abBack = abBack;
    this.abContentGroup = abContentGroup;
    this.abProfileAva = abProfileAva;
    this.abProfileCustomView = abProfileCustomView;
    this.abProfileSubtitle = abProfileSubtitle;
    this.abUserInfo = abUserInfo;
    this.guideline = guideline;
    this.selectionCounter = selectionCounter;
    this.subtitleArea = subtitleArea;
    this.textGuideline = textGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes get no layout params built from them and
    // the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be built; attaching is done by hand
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ab_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbProfileBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break the failure message names the view
    // that was not found.
    int id;
    // Every break leaves this labeled block and skips the return, so control falls through to the
    // throw below.
    missingId: {
      id = R.id.ab_back;
      // findChildViewById searches below rootView and returns null on no match, which is the only
      // failure this method checks for.
      ImageButton abBack = ViewBindings.findChildViewById(rootView, id);
      if (abBack == null) {
        break missingId;
      }

      id = R.id.ab_content_group;
      ConstraintLayout abContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (abContentGroup == null) {
        break missingId;
      }

      id = R.id.ab_profile_ava;
      ImageView abProfileAva = ViewBindings.findChildViewById(rootView, id);
      if (abProfileAva == null) {
        break missingId;
      }

      // No lookup here: the root itself is the custom view, so both this cast and the one in the
      // return below need the root to be a ConstraintLayout, or a ClassCastException is thrown.
      ConstraintLayout abProfileCustomView = (ConstraintLayout) rootView;

      id = R.id.ab_profile_subtitle;
      TextView abProfileSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (abProfileSubtitle == null) {
        break missingId;
      }

      id = R.id.ab_user_info;
      UserInfoView abUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (abUserInfo == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.selection_counter;
      TextView selectionCounter = ViewBindings.findChildViewById(rootView, id);
      if (selectionCounter == null) {
        break missingId;
      }

      id = R.id.subtitle_area;
      LinearLayoutCompat subtitleArea = ViewBindings.findChildViewById(rootView, id);
      if (subtitleArea == null) {
        break missingId;
      }

      id = R.id.text_guideline;
      View textGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textGuideline == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded, so every field passed is non-null, as the
      // annotations promise.
      return new AbProfileBinding((ConstraintLayout) rootView, abBack, abContentGroup, abProfileAva,
          abProfileCustomView, abProfileSubtitle, abUserInfo, guideline, selectionCounter,
          subtitleArea, textGuideline);
    }
    // getResourceName yields the full "package:type/name" form of the ID, so the message says
    // which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
