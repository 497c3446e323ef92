/*
 * Plain BaseAdapter over the product list it is given. Each getView call reuses the recycled row
 * view when there is one, rebinds it to the item at that position and replaces its click listener.
 */
package drug.vokrug.activity.billing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lannetia.billing.databinding.ItemBillingProductBinding;
import com.lannetia.billing.presentation.ProductViewState;

import java.util.List;

/**
 * Product rows of BillingServiceFragment's list: each row is bound by
 * BillingServiceLegacyFragmentHelper.bind, and a tap buys that product through the fragment.
 */
final class ProductListAdapter extends BaseAdapter {
    private final BillingServiceFragment fragment;
    private final Context context;
    private final List<ProductViewState> products;

    ProductListAdapter(BillingServiceFragment fragment, Context context, List<ProductViewState> products) {
        this.fragment = fragment;
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public ProductViewState getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id belongs to a row slot, not to a product, and can
        // change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is bound again instead of inflated, so rows must come from the same
        // product layout.
        ItemBillingProductBinding binding = convertView == null
                ? ItemBillingProductBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemBillingProductBinding.bind(convertView);
        final ProductViewState item = getItem(position);
        BillingServiceLegacyFragmentHelper.bind(context, binding, item);
        // The listener is set again on every bind, so a recycled row buys the product it now
        // shows, not the one it showed before.
        binding.getRoot().setOnClickListener(v -> fragment.onProductClicked(item, v));
        return binding.getRoot();
    }
}
