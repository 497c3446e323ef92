/*
 * Gives typed access to the billing service screen's views. inflate loads
 * fragment_billing_service, and bind looks up two fragment containers and a product list under the
 * root, in a fixed order. The root must be a ConstraintLayout. The first view that cannot be found
 * stops binding with a NullPointerException naming its id.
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

import drug.vokrug.R;

public final class FragmentBillingServiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView casinoPromo;

    @NonNull
    public final FragmentContainerView saleInfo;

    @NonNull
    public final ListView serviceProducts;

    private FragmentBillingServiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView casinoPromo, @NonNull FragmentContainerView saleInfo,
            @NonNull ListView serviceProducts) {
        this.rootView = rootView;
        this.casinoPromo = casinoPromo;
        this.saleInfo = saleInfo;
        this.serviceProducts = serviceProducts;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBillingServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBillingServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to build layout params. Attaching happens
        // separately through addView, which requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_billing_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBillingServiceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.casino_promo;
            // The lookups run in field order, casino_promo first, so a layout missing several of
            // these views reports only the first one.
            FragmentContainerView casinoPromo = ViewBindings.findChildViewById(rootView, id);
            if (casinoPromo == null) {
                break missingId;
            }

            id = R.id.sale_info;
            FragmentContainerView saleInfo = ViewBindings.findChildViewById(rootView, id);
            if (saleInfo == null) {
                break missingId;
            }

            id = R.id.service_products;
            ListView serviceProducts = ViewBindings.findChildViewById(rootView, id);
            if (serviceProducts == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout. A different root class fails here with
            // ClassCastException even though every child was found.
            return new FragmentBillingServiceBinding((ConstraintLayout) rootView, casinoPromo,
                    saleInfo, serviceProducts);
        }
        // For example, if sale_info alone is missing, the first lookup succeeds, id is set to
        // R.id.sale_info, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
