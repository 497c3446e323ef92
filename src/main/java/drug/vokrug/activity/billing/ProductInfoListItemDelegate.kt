/*
 * Recycler delegate that binds ProductViewState items to the billing product row and reports
 * clicks to the supplied callback. It claims any item of that type.
 */
package drug.vokrug.activity.billing

import android.view.LayoutInflater
import android.view.View

import com.lannetia.billing.databinding.ItemBillingProductBinding
import com.lannetia.billing.presentation.ProductViewState

import drug.vokrug.getAttrResId
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.ViewBindingDelegateBase

class ProductInfoListItemDelegate(
        private val onClick: (ProductViewState) -> Unit
) : ViewBindingDelegateBase<ProductViewState, ItemBillingProductBinding>() {

    override fun getBindingInflater(): (LayoutInflater) -> ItemBillingProductBinding = ItemBillingProductBinding::inflate

    override fun isForViewType(item: Any): Boolean = item is ProductViewState

    override fun onBindViewHolder(holder: DelegateViewHolder, item: ProductViewState) {
        with(binding) {
            currencyIcon.setImageResource(context.getAttrResId(item.internalCurrencyIconAttrId))
            costBtn.text = item.priceText
            // The anti-AOC line is hidden when its text is empty; setting VISIBLE explicitly
            // matters because a recycled holder may have been hidden earlier.
            if (item.antiAocText.isEmpty()) {
                antiAoc.visibility = View.GONE
            } else {
                antiAoc.visibility = View.VISIBLE
                antiAoc.text = item.antiAocText
            }
            // Both the price button and the whole row trigger the same callback with this item.
            costBtn.setOnClickListener { onClick(item) }
            root.setOnClickListener { onClick(item) }
        }
    }
}
