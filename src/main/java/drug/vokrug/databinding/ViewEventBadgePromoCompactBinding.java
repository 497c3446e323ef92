/*
 * Binds the compact promo layout: a LinearLayout root with an avatar, a plain TextView info and a
 * LocalizedTextView secondInfo. Unlike ViewEventBadgePromoBinding, where second_info is a TextView
 * field, this layout's second_info must be a LocalizedTextView. inflate builds the tree and passes
 * it to bind. bind collects all three children or throws, naming the first one it could not find.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ViewEventBadgePromoCompactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView info;

  @NonNull
  public final LocalizedTextView secondInfo;

  private ViewEventBadgePromoCompactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView info, @NonNull LocalizedTextView secondInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.info = info;
    this.secondInfo = secondInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventBadgePromoCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventBadgePromoCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call yields the row view itself. Adding it to parent happens
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_event_badge_promo_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventBadgePromoCompactBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.second_info;
      // A non-null view under second_info that is not a LocalizedTextView throws a
      // ClassCastException before the null check runs.
      LocalizedTextView secondInfo = (LocalizedTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondInfo == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new ViewEventBadgePromoCompactBinding((LinearLayout) rootView, avatar, info,
          secondInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
