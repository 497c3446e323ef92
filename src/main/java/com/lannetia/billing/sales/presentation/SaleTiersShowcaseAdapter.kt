/*
 * Shows sale offers as equal-width tiles in a horizontal RecyclerView. Each tile's width is one
 * third of the showcase dimension. The owner passes each new state to setNewOffers, which replaces
 * the list and rebinds every tile. onBindViewHolder chooses a top label from the tile's distance
 * to the end of the list and fills the holder. When animation is on and a tile is selected, it
 * asks the host to place a shared selection overlay the first time and to move it on later binds.
 * ShowcaseViewHolder first sets which price and bonus groups are visible for the tier appearance,
 * then fills texts and images, and clicks pass the item sku to selectOffer.
 */
package com.lannetia.billing.sales.presentation

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lannetia.billing.R
import com.lannetia.billing.databinding.ViewHolderSaleShowcaseBinding
import com.lannetia.billing.sales.SaleTierAppearance
import com.lannetia.billing.sales.presentation.model.ShowcaseItemViewState

import drug.vokrug.L10n
import drug.vokrug.setVisibility

import java.util.Objects

class SaleTiersShowcaseAdapter(
    val prepareSelectionView: (xPosition: Float, width: Int, label: String) -> Unit,
    val moveSelectionView: (xPosition: Float, label: String) -> Unit,
    val selectOffer: (String) -> Unit,
) : RecyclerView.Adapter<SaleTiersShowcaseAdapter.ShowcaseViewHolder>() {

    private var items: List<ShowcaseItemViewState> = emptyList()
    private var withBenefit: Boolean = false
    /**
     * Holds only the binding inflated most recently in onCreateViewHolder and is cleared when the
     * adapter detaches.
     */
    private var binding: ViewHolderSaleShowcaseBinding? = null
    private var needAnimation: Boolean = false
    /**
     * Becomes true after the first prepareSelectionView call and is never reset here, so every
     * later selected bind moves the overlay instead of placing it again.
     */
    private var selectionViewPrepared: Boolean = false
    /**
     * Parent X recorded at holder creation and used as the origin for the overlay's first
     * position.
     */
    private var parentX: Float = 0f

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        binding = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNewOffers(
        items: List<ShowcaseItemViewState>,
        withBenefit: Boolean,
        needAnimation: Boolean,
    ) {
        this.items = items
        this.withBenefit = withBenefit
        this.needAnimation = needAnimation
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ShowcaseViewHolder, position: Int) {
        // The item is looked up when the click happens, so the sku comes from whatever list is
        // current at that index.
        holder.itemView.setOnClickListener { selectOffer(items[position].sku) }
        // Labels count from the end. With three items, index 2 gets the best-offer key, index 1
        // gets the popular key and index 0 gets the profitable key. With a single item, that item
        // gets best-offer.
        val labelText = when (position) {
            items.size - 1 -> L10n.localize("sales_best_offer")
            items.size - 2 -> L10n.localize("vip_subscription_pop")
            else -> L10n.localize("vip_subscription_profitably")
        }
        holder.onBind(
            item = items[position],
            withBenefit = withBenefit,
            needAnimation = needAnimation,
            topLabelText = labelText,
        )
        // Only the selected tile drives the overlay, and only in animated mode.
        if (items[position].isSelected && needAnimation) {
            // Later selections reuse the overlay that is already sized and animate it to the bound
            // holder's current x.
            if (selectionViewPrepared) moveSelectionView(
                holder.itemView.x,
                labelText
            ) else {
                // The first placement computes x from the parent origin plus position times tile
                // width instead of reading the holder's x. For example, parentX 0, width 120 and
                // position 2 give 240.
                prepareSelectionView(
                    /* xPosition = */ parentX + position * holder.itemView.layoutParams.width,
                    /* width = */ holder.itemView.layoutParams.width,
                    /* label = */ labelText,
                )
                selectionViewPrepared = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowcaseViewHolder {
        binding = ViewHolderSaleShowcaseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // For example, a 360px dimension gives 120px per tile, and toInt drops any fractional
        // part.
        val showcaseWidth =
            parent.context.resources.getDimensionPixelSize(R.dimen.sales_showcase_width)
                .toFloat()
        // three tiers share the showcase width
        binding!!.root.layoutParams.width = (showcaseWidth / 3).toInt()
        // Overwritten on every holder creation with the same parent's current x.
        parentX = parent.x
        return ShowcaseViewHolder(binding!!)
    }

    class ShowcaseViewHolder(
        private val binding: ViewHolderSaleShowcaseBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(
            item: ShowcaseItemViewState,
            withBenefit: Boolean,
            needAnimation: Boolean,
            topLabelText: String,
        ) {
            Objects.toString(item.tierAppearance)
            // Group visibility is set first, and the text and image assignments below run
            // whichever groups ended up visible.
            priceBenefitSetup(item.tierAppearance)
            with(binding) {
                imageCurrency.setImageResource(item.bigCurrencyImage)
                currencyIcon.setImageResource(item.smallCurrencyImage)
                oldCurrencyIcon.setImageResource(item.smallCurrencyImage)
                currencyAmount.text = item.amount
                oldCurrencyAmount.text = item.oldAmount
                // The strike-through is OR-ed into the existing flags, so rebinding a recycled
                // view leaves it set.
                oldCurrencyAmount.paintFlags = oldCurrencyAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                oldPrice.text = item.oldPrice
                newPrice.text = item.newPrice
                oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                bonusAmount.text = item.bonus
                // The tile's own selection group shows only when the shared animated overlay is
                // not in use.
                selectionGroup.setVisibility(!needAnimation && item.isSelected)
                icCoinsBonus.setImageResource(item.benefitCurrencyImage)
                // With benefit, the bonus text assigned above is replaced by item.benefit, and the
                // bonus and plus texts take the benefit color.
                if (withBenefit) {
                    val benefitColor =
                        ContextCompat.getColor(this@ShowcaseViewHolder.itemView.context, item.benefitTextColor)
                    bonusAmount.text = item.benefit
                    bonusAmount.setTextColor(benefitColor)
                    plusBonus.setTextColor(benefitColor)
                }
                // In animated mode the label is shown on the shared overlay, so the tile's own
                // label is not written.
                if (!needAnimation) {
                    topLabel.text = topLabelText
                }
            }
        }

        /**
         * Maps each appearance to a fixed combination of the old price, old currency group and
         * bonus group.
         */
        private fun priceBenefitSetup(appearance: SaleTierAppearance) {
            with(binding) {
                when (appearance) {
                    SaleTierAppearance.PRICE_AMOUNT -> {
                        oldPrice.visibility = View.GONE
                        oldCurrencyGroup.visibility = View.GONE
                        bonusGroup.visibility = View.GONE
                    }

                    SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE_WITH_OLD_AMOUNT,
                    SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE -> {
                        oldCurrencyGroup.visibility = View.GONE
                        bonusGroup.visibility = View.GONE
                        oldPrice.visibility = View.VISIBLE
                    }

                    SaleTierAppearance.PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS_WITH_OLD_AMOUNT,
                    SaleTierAppearance.PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS,
                    SaleTierAppearance.PRICE_AMOUNT_OLD_AMOUNT -> {
                        oldCurrencyGroup.visibility = View.VISIBLE
                        oldPrice.visibility = View.GONE
                        bonusGroup.visibility = View.GONE
                    }

                    SaleTierAppearance.PRICE_AMOUNT_BENEFIT,
                    SaleTierAppearance.PRICE_AMOUNT_CASINO_CHIPS -> {
                        oldCurrencyGroup.visibility = View.GONE
                        bonusGroup.visibility = View.VISIBLE
                        oldPrice.visibility = View.GONE
                    }

                    SaleTierAppearance.PRICE_AMOUNT_COMBO -> {
                        // Combo also zeroes the large currency image's top margin, besides showing
                        // the bonus group.
                        val p = imageCurrency.layoutParams as ConstraintLayout.LayoutParams
                        p.topMargin = 0
                        oldPrice.visibility = View.GONE
                        oldCurrencyGroup.visibility = View.GONE
                        bonusGroup.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
