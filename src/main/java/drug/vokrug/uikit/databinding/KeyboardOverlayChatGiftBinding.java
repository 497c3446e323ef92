/*
 * Binds keyboard_overlay_chat_gift, a ConstraintLayout root with a buy button, a cost label and a
 * ViewPager, into a typed holder. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the three views in order and builds the holder, throwing on the first id it
 * cannot find.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.l10n.LocalizedButton;

public final class KeyboardOverlayChatGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedButton buttonBuy;

  @NonNull
  public final TextView labelCost;

  @NonNull
  public final ViewPager viewPager;

  private KeyboardOverlayChatGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedButton buttonBuy, @NonNull TextView labelCost,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.buttonBuy = buttonBuy;
    this.labelCost = labelCost;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardOverlayChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardOverlayChatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so the root rather than the parent is returned
    // and bound; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.keyboard_overlay_chat_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardOverlayChatGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order button_buy, label_cost, viewPager; if button_buy and viewPager
      // were both absent, the exception names only button_buy.
      id = R.id.button_buy;
      LocalizedButton buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.label_cost;
      TextView labelCost = ViewBindings.findChildViewById(rootView, id);
      if (labelCost == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new KeyboardOverlayChatGiftBinding((ConstraintLayout) rootView, buttonBuy, labelCost,
          viewPager);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
