/*
 * View binding for the gifts_list_bs_layout layout: it inflates the layout or takes an existing
 * root, looks up ten child views by id and exposes them as final fields. Both inflate variants end
 * in bind, which checks the views in field order and throws on the first missing one, naming its
 * resource. Instances come only from bind, so every field is non-null once an object exists.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.video.R;

public final class GiftsListBsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout balanceContainer;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final LinearLayout diamondBalance;

  @NonNull
  public final TextView diamondBalanceText;

  @NonNull
  public final LinearLayout druglesBalance;

  @NonNull
  public final AppCompatImageView druglesImage;

  @NonNull
  public final TextView druglesPriceText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View stretch;

  @NonNull
  public final TextView title;

  private GiftsListBsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout balanceContainer, @NonNull TextView balanceTitle,
      @NonNull LinearLayout diamondBalance, @NonNull TextView diamondBalanceText,
      @NonNull LinearLayout druglesBalance, @NonNull AppCompatImageView druglesImage,
      @NonNull TextView druglesPriceText, @NonNull RecyclerView list, @NonNull View stretch,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.balanceContainer = balanceContainer;
    this.balanceTitle = balanceTitle;
    this.diamondBalance = diamondBalance;
    this.diamondBalanceText = diamondBalanceText;
    this.druglesBalance = druglesBalance;
    this.druglesImage = druglesImage;
    this.druglesPriceText = druglesPriceText;
    this.list = list;
    this.stretch = stretch;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftsListBsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater does not apply the root's own layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftsListBsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false so the call returns the layout root rather than the
    // parent; the root is then added by hand.
    View root = inflater.inflate(R.layout.gifts_list_bs_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftsListBsLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, so only the first missing id is reported and later ones are not
    // checked.
    missingId: {
      id = R.id.balance_container;
      // findViewById searches rootView and its descendants, so a view nested at any depth is
      // found.
      LinearLayout balanceContainer = rootView.findViewById(id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.id.balance_title;
      TextView balanceTitle = rootView.findViewById(id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.diamond_balance;
      LinearLayout diamondBalance = rootView.findViewById(id);
      if (diamondBalance == null) {
        break missingId;
      }

      id = R.id.diamond_balance_text;
      TextView diamondBalanceText = rootView.findViewById(id);
      if (diamondBalanceText == null) {
        break missingId;
      }

      id = R.id.drugles_balance;
      LinearLayout druglesBalance = rootView.findViewById(id);
      if (druglesBalance == null) {
        break missingId;
      }

      id = R.id.drugles_image;
      AppCompatImageView druglesImage = rootView.findViewById(id);
      if (druglesImage == null) {
        break missingId;
      }

      id = R.id.drugles_price_text;
      TextView druglesPriceText = rootView.findViewById(id);
      if (druglesPriceText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.stretch;
      View stretch = rootView.findViewById(id);
      if (stretch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all ten views exist; the root must itself be a LinearLayout or the cast
      // throws ClassCastException.
      return new GiftsListBsLayoutBinding((LinearLayout) rootView, balanceContainer, balanceTitle,
          diamondBalance, diamondBalanceText, druglesBalance, druglesImage, druglesPriceText, list,
          stretch, title);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
