/*
 * Renders a section header in the casino quest list. CasinoQuestHeaderViewState items are matched
 * by type and inflated from the header layout into CasinoQuestHeaderViewHolder. Binding sets only
 * the title text.
 */
package com.lannetia.offerwall.presentation.casino.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lannetia.offerwall.R
import com.lannetia.offerwall.presentation.casino.CasinoQuestHeaderViewState
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import viewholders.CasinoQuestHeaderViewHolder

class CasinoQuestHeaderDelegate : DelegateBase<CasinoQuestHeaderViewState>() {
    override fun getLayoutId(): Int = R.layout.casino_quests_header_item

    override fun isForViewType(item: Any): Boolean = item is CasinoQuestHeaderViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(getLayoutId(), parent, false)
        return CasinoQuestHeaderViewHolder(view)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: CasinoQuestHeaderViewState) {
        // The cast assumes the adapter passes a holder made by this delegate's onCreateViewHolder.
        // A holder of any other type throws ClassCastException.
        val viewHolder = holder as CasinoQuestHeaderViewHolder
        with(viewHolder.binding) {
            title.setText(item.title)
        }
    }
}
