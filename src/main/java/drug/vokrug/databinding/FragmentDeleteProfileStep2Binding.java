/*
 * Binds the views of the fragment_delete_profile_step2 layout to typed fields: a ScrollView root,
 * a RadioGroup answer list and four LocalizedRadioButton answers. Callers either inflate the
 * layout through one of the inflate overloads, both of which end in bind, or pass an already
 * inflated root straight to bind. bind looks up each required child by id in a fixed order. It
 * returns a populated binding only when all five lookups succeed, and otherwise throws naming the
 * first id that was not found.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedRadioButton;

public final class FragmentDeleteProfileStep2Binding implements ViewBinding {
  /**
   * Root of the layout as passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LocalizedRadioButton answerFoundLove;

  @NonNull
  public final LocalizedRadioButton answerIDontUnderstand;

  @NonNull
  public final RadioGroup answerList;

  @NonNull
  public final LocalizedRadioButton answerTooManyAds;

  @NonNull
  public final LocalizedRadioButton answerWantToHideAPhone;

  private FragmentDeleteProfileStep2Binding(@NonNull ScrollView rootView,
      @NonNull LocalizedRadioButton answerFoundLove,
      @NonNull LocalizedRadioButton answerIDontUnderstand, @NonNull RadioGroup answerList,
      @NonNull LocalizedRadioButton answerTooManyAds,
      @NonNull LocalizedRadioButton answerWantToHideAPhone) {
    this.rootView = rootView;
    this.answerFoundLove = answerFoundLove;
    this.answerIDontUnderstand = answerIDontUnderstand;
    this.answerList = answerList;
    this.answerTooManyAds = answerTooManyAds;
    this.answerWantToHideAPhone = answerWantToHideAPhone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteProfileStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteProfileStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself. parent still supplies matching
    // layout params, and attaching, when requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_delete_profile_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteProfileStep2Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the resource id being
    // searched, so the code after the block can report exactly which view was absent.
    missingId: {
      id = R.id.answer_found_love;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null rather than throwing when nothing carries the id.
      LocalizedRadioButton answerFoundLove = ViewBindings.findChildViewById(rootView, id);
      if (answerFoundLove == null) {
        break missingId;
      }

      id = R.id.answer_i_dont_understand;
      LocalizedRadioButton answerIDontUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (answerIDontUnderstand == null) {
        break missingId;
      }

      id = R.id.answer_list;
      RadioGroup answerList = ViewBindings.findChildViewById(rootView, id);
      if (answerList == null) {
        break missingId;
      }

      id = R.id.answer_too_many_ads;
      LocalizedRadioButton answerTooManyAds = ViewBindings.findChildViewById(rootView, id);
      if (answerTooManyAds == null) {
        break missingId;
      }

      id = R.id.answer_want_to_hide_a_phone;
      LocalizedRadioButton answerWantToHideAPhone = ViewBindings.findChildViewById(rootView, id);
      if (answerWantToHideAPhone == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast assumes the inflated root is a
      // ScrollView and throws ClassCastException otherwise.
      return new FragmentDeleteProfileStep2Binding((ScrollView) rootView, answerFoundLove,
          answerIDontUnderstand, answerList, answerTooManyAds, answerWantToHideAPhone);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, if
    // answer_list is absent, the message carries that entry's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
