/*
 * Renders the IronSource offerwall banner row. The delegate takes a click callback at construction
 * and hands it to each CasinoIronSourceBannerViewHolder it creates. On bind it fills the title and
 * text, labels the offerwall button and hooks it to the holder's onClick. It also shows or hides
 * the banner container from the item's bannerVisible flag.
 */
package com.lannetia.offerwall.presentation.casino.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lannetia.offerwall.R
import com.lannetia.offerwall.presentation.casino.CasinoIronSourceBannerViewState
import drug.vokrug.L10n
import drug.vokrug.capitalize
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import viewholders.CasinoIronSourceBannerViewHolder

class CasinoIronSourceBannerDelegate(
        private val onClick: () -> Unit
): DelegateBase<CasinoIronSourceBannerViewState>() {
    override fun getLayoutId(): Int = R.layout.ironsource_banner_item

    override fun isForViewType(item: Any): Boolean {
        return item is CasinoIronSourceBannerViewState
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(getLayoutId(), parent, false)
        // Every holder made by this delegate receives the same onClick callback.
        return CasinoIronSourceBannerViewHolder(view, onClick)
    }

    /**
     * The safe cast skips a holder of any other type instead of throwing.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: CasinoIronSourceBannerViewState) {
        (holder as? CasinoIronSourceBannerViewHolder)?.let { viewHolder ->
            with(viewHolder.binding) {
                title.setText(item.title)
                text.setText(item.text)
                offerwallButton.text = L10n.localize("offerwall_button").capitalize()
                viewHolder.binding.offerwallButton.setOnDebouncedClickListener {
                    viewHolder.onClick()
                }
                // When bannerVisible is false the container is set to GONE, so it takes no space
                // in the row.
                bannerContainer.isVisible = item.bannerVisible
            }
        }
    }
}
