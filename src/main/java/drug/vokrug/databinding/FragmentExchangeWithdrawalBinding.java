/*
 * Binds the views of the fragment_exchange_withdrawal layout to typed final fields, so callers
 * reach them without repeated lookups. Callers get an instance from an inflate method, which
 * builds the view tree from the layout and hands it to bind. They can also call bind directly on a
 * tree they already hold. bind looks up thirteen children by id in a fixed order and stops at the
 * first one that is absent. The ScrollView root stays private and is exposed through getRoot.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;

public final class FragmentExchangeWithdrawalBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ScrollView because bind casts the passed view to that class; a root
   * of any other class makes bind throw ClassCastException, but only after all thirteen lookups
   * have passed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView arrowLeft;

  @NonNull
  public final AppCompatImageView arrowRight;

  @NonNull
  public final TextView balance;

  @NonNull
  public final LocalizedTextView balanceTitle;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialProgressBar progress;

  /**
   * A ConstraintLayout Group has no content of its own; changing its visibility applies to the
   * views it references.
   */
  @NonNull
  public final Group rewardGroup;

  @NonNull
  public final LocalizedTextView rewardInProgressInfo;

  @NonNull
  public final LocalizedTextView rewardInfo;

  @NonNull
  public final Group rewardStubGroup;

  @NonNull
  public final AppCompatImageView stubCurrencyImage;

  @NonNull
  public final LocalizedTextView stubText;

  @NonNull
  public final AppCompatImageView withdrawalIcon;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private FragmentExchangeWithdrawalBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView arrowLeft, @NonNull AppCompatImageView arrowRight,
      @NonNull TextView balance, @NonNull LocalizedTextView balanceTitle,
      @NonNull MaterialButton continueButton, @NonNull MaterialProgressBar progress,
      @NonNull Group rewardGroup, @NonNull LocalizedTextView rewardInProgressInfo,
      @NonNull LocalizedTextView rewardInfo, @NonNull Group rewardStubGroup,
      @NonNull AppCompatImageView stubCurrencyImage, @NonNull LocalizedTextView stubText,
      @NonNull AppCompatImageView withdrawalIcon) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.balance = balance;
    this.balanceTitle = balanceTitle;
    this.continueButton = continueButton;
    this.progress = progress;
    this.rewardGroup = rewardGroup;
    this.rewardInProgressInfo = rewardInProgressInfo;
    this.rewardInfo = rewardInfo;
    this.rewardStubGroup = rewardStubGroup;
    this.stubCurrencyImage = stubCurrencyImage;
    this.stubText = stubText;
    this.withdrawalIcon = withdrawalIcon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent from which to build layout params for the
   * layout's root.
   */
  @NonNull
  public static FragmentExchangeWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply the root's layout params, and the
    // returned view is the layout root rather than parent; attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_exchange_withdrawal, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeWithdrawalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out while id still holds that lookup's id, and
    // reaching the return means all thirteen views were found.
    missingId: {
      id = R.id.arrow_left;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      AppCompatImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrow_right;
      AppCompatImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balance_title;
      LocalizedTextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reward_group;
      Group rewardGroup = ViewBindings.findChildViewById(rootView, id);
      if (rewardGroup == null) {
        break missingId;
      }

      id = R.id.reward_in_progress_info;
      LocalizedTextView rewardInProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (rewardInProgressInfo == null) {
        break missingId;
      }

      id = R.id.reward_info;
      LocalizedTextView rewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (rewardInfo == null) {
        break missingId;
      }

      id = R.id.reward_stub_group;
      Group rewardStubGroup = ViewBindings.findChildViewById(rootView, id);
      if (rewardStubGroup == null) {
        break missingId;
      }

      id = R.id.stub_currency_image;
      AppCompatImageView stubCurrencyImage = ViewBindings.findChildViewById(rootView, id);
      if (stubCurrencyImage == null) {
        break missingId;
      }

      id = R.id.stub_text;
      LocalizedTextView stubText = ViewBindings.findChildViewById(rootView, id);
      if (stubText == null) {
        break missingId;
      }

      id = R.id.withdrawal_icon;
      AppCompatImageView withdrawalIcon = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalIcon == null) {
        break missingId;
      }

      return new FragmentExchangeWithdrawalBinding((ScrollView) rootView, arrowLeft, arrowRight,
          balance, balanceTitle, continueButton, progress, rewardGroup, rewardInProgressInfo,
          rewardInfo, rewardStubGroup, stubCurrencyImage, stubText, withdrawalIcon);
    }
    // If arrow_left, arrow_right and balance exist but balance_title does not, id is
    // R.id.balance_title on leaving the block, so the message gives that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
