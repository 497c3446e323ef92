/*
 * Binds the fragment_moderation_rules layout, a LinearLayout root with thirteen required
 * descendants, into public final fields. The descendants are seven LocalizedTextViews, two plain
 * Views, a MaterialButton, an ImageView and two LinearLayouts. Both inflate overloads build the
 * tree and end in bind, which is also the entry point for an already inflated view. bind resolves
 * the thirteen ids one by one in the order the fields are declared and constructs the binding only
 * after every lookup succeeds, so a returned instance never holds a null field.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class FragmentModerationRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedTextView adsPart;

  /**
   * divider1 and divider2 are typed as plain View, so only base View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final MaterialButton everythingClear;

  /**
   * goodInfo and skipInfo are LinearLayout groups found by id like any other field; bind does not
   * check what they contain.
   */
  @NonNull
  public final LinearLayout goodInfo;

  @NonNull
  public final LocalizedTextView goodPart;

  @NonNull
  public final ImageView imgSticker;

  @NonNull
  public final LocalizedTextView pornPart;

  @NonNull
  public final LocalizedTextView rulesTitle;

  @NonNull
  public final LinearLayout skipInfo;

  @NonNull
  public final LocalizedTextView skipPart;

  @NonNull
  public final LocalizedTextView trashTitle;

  @NonNull
  public final LocalizedTextView violPart;

  /**
   * The constructor is private so the only way to get an instance is through bind. bind passes
   * every argument only after checking that it is non-null.
   */
  private FragmentModerationRulesBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedTextView adsPart, @NonNull View divider1, @NonNull View divider2,
      @NonNull MaterialButton everythingClear, @NonNull LinearLayout goodInfo,
      @NonNull LocalizedTextView goodPart, @NonNull ImageView imgSticker,
      @NonNull LocalizedTextView pornPart, @NonNull LocalizedTextView rulesTitle,
      @NonNull LinearLayout skipInfo, @NonNull LocalizedTextView skipPart,
      @NonNull LocalizedTextView trashTitle, @NonNull LocalizedTextView violPart) {
    this.rootView = rootView;
    this.adsPart = adsPart;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.everythingClear = everythingClear;
    this.goodInfo = goodInfo;
    this.goodPart = goodPart;
    this.imgSticker = imgSticker;
    this.pornPart = pornPart;
    this.rulesTitle = rulesTitle;
    this.skipInfo = skipInfo;
    this.skipPart = skipPart;
    this.trashTitle = trashTitle;
    this.violPart = violPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModerationRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached and added to parent by hand only when attachToParent is true. A
   * null parent with attachToParent true makes addView throw NullPointerException.
   */
  @NonNull
  public static FragmentModerationRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_moderation_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModerationRulesBinding bind(@NonNull View rootView) {
    // Reports the first required view that is missing.
    int id;
    // The labeled block lets every failed lookup exit to one shared error path. id is reassigned
    // before each search, so after a break it names the view that was not found, for example
    // rules_title if the eight lookups before it succeeded.
    missingId: {
      id = R.id.ads_part;
      LocalizedTextView adsPart = ViewBindings.findChildViewById(rootView, id);
      if (adsPart == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.everything_clear;
      MaterialButton everythingClear = ViewBindings.findChildViewById(rootView, id);
      if (everythingClear == null) {
        break missingId;
      }

      id = R.id.good_info;
      LinearLayout goodInfo = ViewBindings.findChildViewById(rootView, id);
      if (goodInfo == null) {
        break missingId;
      }

      id = R.id.good_part;
      LocalizedTextView goodPart = ViewBindings.findChildViewById(rootView, id);
      if (goodPart == null) {
        break missingId;
      }

      id = R.id.img_sticker;
      ImageView imgSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgSticker == null) {
        break missingId;
      }

      id = R.id.porn_part;
      LocalizedTextView pornPart = ViewBindings.findChildViewById(rootView, id);
      if (pornPart == null) {
        break missingId;
      }

      id = R.id.rules_title;
      LocalizedTextView rulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (rulesTitle == null) {
        break missingId;
      }

      id = R.id.skip_info;
      LinearLayout skipInfo = ViewBindings.findChildViewById(rootView, id);
      if (skipInfo == null) {
        break missingId;
      }

      id = R.id.skip_part;
      LocalizedTextView skipPart = ViewBindings.findChildViewById(rootView, id);
      if (skipPart == null) {
        break missingId;
      }

      id = R.id.trash_title;
      LocalizedTextView trashTitle = ViewBindings.findChildViewById(rootView, id);
      if (trashTitle == null) {
        break missingId;
      }

      id = R.id.viol_part;
      LocalizedTextView violPart = ViewBindings.findChildViewById(rootView, id);
      if (violPart == null) {
        break missingId;
      }

      return new FragmentModerationRulesBinding((LinearLayout) rootView, adsPart, divider1, divider2,
          everythingClear, goodInfo, goodPart, imgSticker, pornPart, rulesTitle, skipInfo, skipPart,
          trashTitle, violPart);
    }
    // getResourceName turns the numeric id into its full resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
