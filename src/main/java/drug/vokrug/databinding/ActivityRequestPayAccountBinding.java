/*
 * Binds the pay-account request screen: a background image, a subscribe button, four text labels,
 * a list, and a group of support views, all under a ConstraintLayout root. Both inflate overloads
 * end in bind, which can also wrap a tree that was inflated elsewhere. bind checks eleven children
 * by ID in a fixed order; the first one that is not found stops construction with an exception
 * naming it. The layoutRoot field is not looked up; it is the root view itself, the same object
 * getRoot returns.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.hacks.DgvgButton;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ActivityRequestPayAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null once construction succeeds, because bind refuses to build the
   * object while any lookup returns null.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final DgvgButton btnSubscribe;

  @NonNull
  public final TextView labelScreenTitle;

  @NonNull
  public final TextView labelSubtitle;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelUserId;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LocalizedTextView support;

  /**
   * A ConstraintLayout Group is a helper that lists other views by ID rather than containing them
   * as children, but it is still looked up like any other child.
   */
  @NonNull
  public final Group supportGroup;

  @NonNull
  public final ImageView supportIcon;

  @NonNull
  public final View supportWrapper;

  private ActivityRequestPayAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull DgvgButton btnSubscribe,
      @NonNull TextView labelScreenTitle, @NonNull TextView labelSubtitle,
      @NonNull TextView labelTitle, @NonNull TextView labelUserId,
      @NonNull ConstraintLayout layoutRoot, @NonNull RecyclerView recycler,
      @NonNull LocalizedTextView support, @NonNull Group supportGroup,
      @NonNull ImageView supportIcon, @NonNull View supportWrapper) {
    this.rootView = rootView;
    this.background = background;
    this.btnSubscribe = btnSubscribe;
    this.labelScreenTitle = labelScreenTitle;
    this.labelSubtitle = labelSubtitle;
    this.labelTitle = labelTitle;
    this.labelUserId = labelUserId;
    this.layoutRoot = layoutRoot;
    this.recycler = recycler;
    this.support = support;
    this.supportGroup = supportGroup;
    this.supportIcon = supportIcon;
    this.supportWrapper = supportWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestPayAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestPayAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the view can be added explicitly below; with attachToParent true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_request_pay_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestPayAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Every lookup sets id before searching, so a break leaves id naming exactly the view that was
    // absent. For example, if only the list is missing, the checks for the background, the button
    // and the four labels pass, and id holds R.id.recycler when the block exits.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      DgvgButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.label_screen_title;
      TextView labelScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelScreenTitle == null) {
        break missingId;
      }

      id = R.id.label_subtitle;
      TextView labelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtitle == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.label_user_id;
      TextView labelUserId = ViewBindings.findChildViewById(rootView, id);
      if (labelUserId == null) {
        break missingId;
      }

      // This cast runs after the six earlier lookups have succeeded. A root of another type throws
      // a ClassCastException here, not the missing-view exception.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.support;
      LocalizedTextView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.support_group;
      // Resolved through the same generic lookup, so a view with this ID that is not a Group fails
      // with a ClassCastException at this assignment.
      Group supportGroup = ViewBindings.findChildViewById(rootView, id);
      if (supportGroup == null) {
        break missingId;
      }

      id = R.id.support_icon;
      ImageView supportIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportIcon == null) {
        break missingId;
      }

      id = R.id.support_wrapper;
      // Typed as a plain View, so any view type with this ID satisfies the lookup.
      View supportWrapper = ViewBindings.findChildViewById(rootView, id);
      if (supportWrapper == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as layoutRoot, because
      // both fields refer to the same ConstraintLayout.
      return new ActivityRequestPayAccountBinding((ConstraintLayout) rootView, background,
              btnSubscribe, labelScreenTitle, labelSubtitle, labelTitle, labelUserId, layoutRoot,
              recycler, support, supportGroup, supportIcon, supportWrapper);
    }
    // Turns the numeric ID into its package:type/entry resource name so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
