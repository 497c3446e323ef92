/*
 * Binds a payment layout under a ConstraintLayout root: two fragment container views, a content
 * ConstraintLayout, a Lottie loader animation and a ListView of service products. Both inflate
 * overloads end in bind. bind requires all five children and returns an instance only when each is
 * found; otherwise it throws, naming the first missing id in lookup order.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.R;

public final class ProgressViewPaymentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container view is held. This binding adds no fragment to it, and the same holds for
   * saleInfo.
   */
  @NonNull
  public final FragmentContainerView casinoPromo;

  @NonNull
  public final ConstraintLayout paymentContent;

  /**
   * A LottieAnimationView from the Lottie library, found by id like the plain views.
   */
  @NonNull
  public final LottieAnimationView paymentLoader;

  @NonNull
  public final FragmentContainerView saleInfo;

  @NonNull
  public final ListView serviceProducts;

  private ProgressViewPaymentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView casinoPromo, @NonNull ConstraintLayout paymentContent,
      @NonNull LottieAnimationView paymentLoader, @NonNull FragmentContainerView saleInfo,
      @NonNull ListView serviceProducts) {
    this.rootView = rootView;
    this.casinoPromo = casinoPromo;
    this.paymentContent = paymentContent;
    this.paymentLoader = paymentLoader;
    this.saleInfo = saleInfo;
    this.serviceProducts = serviceProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressViewPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressViewPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters while the root stays detached. It is attached only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.progress_view_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressViewPaymentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout lacking both casino_promo and service_products reports
      // casino_promo.
      id = R.id.casino_promo;
      FragmentContainerView casinoPromo = ViewBindings.findChildViewById(rootView, id);
      if (casinoPromo == null) {
        break missingId;
      }

      id = R.id.payment_content;
      ConstraintLayout paymentContent = ViewBindings.findChildViewById(rootView, id);
      if (paymentContent == null) {
        break missingId;
      }

      id = R.id.payment_loader;
      LottieAnimationView paymentLoader = ViewBindings.findChildViewById(rootView, id);
      if (paymentLoader == null) {
        break missingId;
      }

      id = R.id.sale_info;
      FragmentContainerView saleInfo = ViewBindings.findChildViewById(rootView, id);
      if (saleInfo == null) {
        break missingId;
      }

      id = R.id.service_products;
      // The ListView is only located here. Adapters and data are not set by this binding.
      ListView serviceProducts = ViewBindings.findChildViewById(rootView, id);
      if (serviceProducts == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so missing children are reported before
      // a root of the wrong type.
      return new ProgressViewPaymentLayoutBinding((ConstraintLayout) rootView, casinoPromo,
          paymentContent, paymentLoader, saleInfo, serviceProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
