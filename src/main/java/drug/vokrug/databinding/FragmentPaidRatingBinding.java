/*
 * Inflates or binds the fragment_paid_rating layout and keeps typed references to its FrameLayout
 * root and ten child views. The inflate overloads inflate the layout and delegate to bind. bind
 * looks up each child by id in a fixed order. If every child is found, bind returns a binding
 * holding them in final fields. Otherwise it throws, naming the first id it could not find.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;
import drug.vokrug.views.PaidRatingScoreView;
import drug.vokrug.views.RatingView;

public final class FragmentPaidRatingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final RelativeLayout currentUserRating;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView listItemIcon;

  @NonNull
  public final LocalizedTextView listItemMainText;

  @NonNull
  public final TextView listItemNickText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout nickSpan;

  @NonNull
  public final RatingView place;

  @NonNull
  public final PaidRatingScoreView score;

  /**
   * Private; bind is the only caller, and it passes non-null views only.
   */
  private FragmentPaidRatingBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contentList, @NonNull RelativeLayout currentUserRating,
      @NonNull LinearLayout empty, @NonNull ImageView listItemIcon,
      @NonNull LocalizedTextView listItemMainText, @NonNull TextView listItemNickText,
      @NonNull ProgressBar loader, @NonNull LinearLayout nickSpan, @NonNull RatingView place,
      @NonNull PaidRatingScoreView score) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.currentUserRating = currentUserRating;
    this.empty = empty;
    this.listItemIcon = listItemIcon;
    this.listItemMainText = listItemMainText;
    this.listItemNickText = listItemNickText;
    this.loader = loader;
    this.nickSpan = nickSpan;
    this.place = place;
    this.score = score;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaidRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the root have no parent to build LayoutParams from
    // and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaidRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment false yields the layout root with LayoutParams built for
    // that parent. Returning the root rather than the parent is what bind requires.
    View root = inflater.inflate(R.layout.fragment_paid_rating, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaidRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the view that failed. Because the
    // order is fixed, when several views are missing only the earliest is reported. For example,
    // with loader and score both absent, the message names loader.
    missingId: {
      id = R.id.content_list;
      // findChildViewById returns null when no view below rootView has this id. A view with the id
      // but of another class fails the typed assignment with ClassCastException.
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.current_user_rating;
      RelativeLayout currentUserRating = ViewBindings.findChildViewById(rootView, id);
      if (currentUserRating == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list_item_icon;
      ImageView listItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemIcon == null) {
        break missingId;
      }

      id = R.id.list_item_main_text;
      LocalizedTextView listItemMainText = ViewBindings.findChildViewById(rootView, id);
      if (listItemMainText == null) {
        break missingId;
      }

      id = R.id.list_item_nick_text;
      TextView listItemNickText = ViewBindings.findChildViewById(rootView, id);
      if (listItemNickText == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.nick_span;
      LinearLayout nickSpan = ViewBindings.findChildViewById(rootView, id);
      if (nickSpan == null) {
        break missingId;
      }

      id = R.id.place;
      RatingView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.score;
      PaidRatingScoreView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the layout root to be a
      // FrameLayout.
      return new FragmentPaidRatingBinding((FrameLayout) rootView, contentList, currentUserRating,
          empty, listItemIcon, listItemMainText, listItemNickText, loader, nickSpan, place, score);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception here, rather than a null return, means a caller never receives a binding with
    // missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
