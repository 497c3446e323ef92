/*
 * Binds the balance_container_fragment layout. Its ConstraintLayout root is exposed both through
 * getRoot and as btnContainter. The children form three parallel groups for diamonds, drugle and
 * withdrawal, each with a button, a label container, a label, an amount text and an icon, plus a
 * promo badge text and a ComposeView named shimmerCompose. The inflate overloads inflate the
 * layout and pass its root to bind, which resolves the seventeen children by ID in alphabetical
 * order of their IDs and stops at the first one missing. A returned binding therefore has all
 * nineteen fields set.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class BalanceContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnContainter is not a separate child: bind assigns the root view to it, so this field and
   * getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout btnContainter;

  @NonNull
  public final TextView diamondAmountText;

  @NonNull
  public final ConstraintLayout diamondBtnLabelContainer;

  @NonNull
  public final ConstraintLayout diamondsBtn;

  @NonNull
  public final TextView diamondsLabel;

  @NonNull
  public final TextView drugleAmountText;

  @NonNull
  public final ConstraintLayout drugleBtn;

  @NonNull
  public final ConstraintLayout drugleBtnLabelContainer;

  @NonNull
  public final TextView drugleLabel;

  @NonNull
  public final AppCompatImageView icDiamonds;

  @NonNull
  public final AppCompatImageView icDrugle;

  @NonNull
  public final AppCompatImageView icWithdrawal;

  @NonNull
  public final TextView promoBadge;

  /**
   * shimmerCompose is a ComposeView, a View that hosts Jetpack Compose content; this binding only
   * holds the reference and sets no content on it.
   */
  @NonNull
  public final ComposeView shimmerCompose;

  @NonNull
  public final TextView withdrawalAmountText;

  @NonNull
  public final ConstraintLayout withdrawalBtn;

  @NonNull
  public final ConstraintLayout withdrawalBtnLabelContainer;

  @NonNull
  public final TextView withdrawalLabel;

  /**
   * The constructor only stores views it is given. Because it is private, instances come only from
   * bind, which passes only views it actually found.
   */
  private BalanceContainerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnContainter, @NonNull TextView diamondAmountText,
      @NonNull ConstraintLayout diamondBtnLabelContainer,
      @NonNull ConstraintLayout diamondsBtn, @NonNull TextView diamondsLabel,
      @NonNull TextView drugleAmountText, @NonNull ConstraintLayout drugleBtn,
      @NonNull ConstraintLayout drugleBtnLabelContainer, @NonNull TextView drugleLabel,
      @NonNull AppCompatImageView icDiamonds, @NonNull AppCompatImageView icDrugle,
      @NonNull AppCompatImageView icWithdrawal, @NonNull TextView promoBadge,
      @NonNull ComposeView shimmerCompose, @NonNull TextView withdrawalAmountText,
      @NonNull ConstraintLayout withdrawalBtn,
      @NonNull ConstraintLayout withdrawalBtnLabelContainer, @NonNull TextView withdrawalLabel) {
    this.rootView = rootView;
    this.btnContainter = btnContainter;
    this.diamondAmountText = diamondAmountText;
    this.diamondBtnLabelContainer = diamondBtnLabelContainer;
    this.diamondsBtn = diamondsBtn;
    this.diamondsLabel = diamondsLabel;
    this.drugleAmountText = drugleAmountText;
    this.drugleBtn = drugleBtn;
    this.drugleBtnLabelContainer = drugleBtnLabelContainer;
    this.drugleLabel = drugleLabel;
    this.icDiamonds = icDiamonds;
    this.icDrugle = icDrugle;
    this.icWithdrawal = icWithdrawal;
    this.promoBadge = promoBadge;
    this.shimmerCompose = shimmerCompose;
    this.withdrawalAmountText = withdrawalAmountText;
    this.withdrawalBtn = withdrawalBtn;
    this.withdrawalBtnLabelContainer = withdrawalBtnLabelContainer;
    this.withdrawalLabel = withdrawalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceContainerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id first, so when a break leaves this block, id identifies the
    // missing child. For example, if all four diamond views resolve but drugle_amount_text does
    // not, the message names drugle_amount_text's resource and the later views are never searched.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-ID check.
      ConstraintLayout btnContainter = (ConstraintLayout) rootView;
      id = R.id.diamond_amount_text;
      TextView diamondAmountText = ViewBindings.findChildViewById(rootView, id);
      if (diamondAmountText == null) {
        break missingId;
      }

      id = R.id.diamond_btn_label_container;
      ConstraintLayout diamondBtnLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (diamondBtnLabelContainer == null) {
        break missingId;
      }

      id = R.id.diamonds_btn;
      ConstraintLayout diamondsBtn = ViewBindings.findChildViewById(rootView, id);
      if (diamondsBtn == null) {
        break missingId;
      }

      id = R.id.diamonds_label;
      TextView diamondsLabel = ViewBindings.findChildViewById(rootView, id);
      if (diamondsLabel == null) {
        break missingId;
      }

      id = R.id.drugle_amount_text;
      TextView drugleAmountText = ViewBindings.findChildViewById(rootView, id);
      if (drugleAmountText == null) {
        break missingId;
      }

      id = R.id.drugle_btn;
      ConstraintLayout drugleBtn = ViewBindings.findChildViewById(rootView, id);
      if (drugleBtn == null) {
        break missingId;
      }

      id = R.id.drugle_btn_label_container;
      ConstraintLayout drugleBtnLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (drugleBtnLabelContainer == null) {
        break missingId;
      }

      id = R.id.drugle_label;
      TextView drugleLabel = ViewBindings.findChildViewById(rootView, id);
      if (drugleLabel == null) {
        break missingId;
      }

      id = R.id.ic_diamonds;
      AppCompatImageView icDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (icDiamonds == null) {
        break missingId;
      }

      id = R.id.ic_drugle;
      AppCompatImageView icDrugle = ViewBindings.findChildViewById(rootView, id);
      if (icDrugle == null) {
        break missingId;
      }

      id = R.id.ic_withdrawal;
      AppCompatImageView icWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (icWithdrawal == null) {
        break missingId;
      }

      id = R.id.promo_badge;
      TextView promoBadge = ViewBindings.findChildViewById(rootView, id);
      if (promoBadge == null) {
        break missingId;
      }

      id = R.id.shimmer_compose;
      // findChildViewById is generic, so the declared type of each local decides the cast. A view
      // with this ID that is not a ComposeView throws ClassCastException instead of reaching the
      // break.
      ComposeView shimmerCompose = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCompose == null) {
        break missingId;
      }

      id = R.id.withdrawal_amount_text;
      TextView withdrawalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalAmountText == null) {
        break missingId;
      }

      id = R.id.withdrawal_btn;
      ConstraintLayout withdrawalBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalBtn == null) {
        break missingId;
      }

      id = R.id.withdrawal_btn_label_container;
      ConstraintLayout withdrawalBtnLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalBtnLabelContainer == null) {
        break missingId;
      }

      id = R.id.withdrawal_label;
      TextView withdrawalLabel = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalLabel == null) {
        break missingId;
      }

      return new BalanceContainerFragmentBinding((ConstraintLayout) rootView, btnContainter,
          diamondAmountText, diamondBtnLabelContainer, diamondsBtn, diamondsLabel, drugleAmountText,
          drugleBtn, drugleBtnLabelContainer, drugleLabel, icDiamonds, icDrugle, icWithdrawal,
          promoBadge, shimmerCompose, withdrawalAmountText, withdrawalBtn,
          withdrawalBtnLabelContainer, withdrawalLabel);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BalanceContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload inflates with no parent and no attaching, so the root's layout
    // params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent while attachToRoot is false lets the root take layout params from
    // parent without being added to it. A null parent is fine only while attachToParent is false,
    // since the addView below would otherwise throw.
    View root = inflater.inflate(R.layout.balance_container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
