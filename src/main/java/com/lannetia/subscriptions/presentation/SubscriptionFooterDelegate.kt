/*
 * Renders the subscriptions footer as a delegate-adapter row. It claims every
 * SubscriptionFooterViewState item and inflates the footer layout into a holder with no extra
 * behaviour. Binding does nothing because the state carries no data.
 */
package com.lannetia.subscriptions.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lannetia.subscriptions.R
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class SubscriptionFooterDelegate : DelegateBase<SubscriptionFooterViewState>() {
    override fun getLayoutId(): Int = R.layout.subscriptions_footer_view

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        // attachToRoot is false because the RecyclerView attaches the returned view itself.
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return SubscriptionFooterViewHolder(view)
    }

    override fun isForViewType(item: Any): Boolean {
        return item is SubscriptionFooterViewState
    }

    /**
     * The footer layout is static, so there is nothing to bind.
     */
    override fun onBindViewHolder(holder: DelegateViewHolder, item: SubscriptionFooterViewState) {
    }

    private class SubscriptionFooterViewHolder(view: View) : DelegateViewHolder(view)
}
