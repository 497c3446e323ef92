/*
 * Renders the countdown row of the casino quest list. CasinoQuestTimerViewState items are matched
 * by type and inflated into CasinoQuestTimerViewHolder. On bind the row gets a localized caption
 * and a countdown started from the item's startFrom.
 */
package com.lannetia.offerwall.presentation.casino.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lannetia.offerwall.R
import com.lannetia.offerwall.presentation.casino.CasinoQuestTimerViewState
import drug.vokrug.L10n
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import viewholders.CasinoQuestTimerViewHolder

class CasinoQuestTimerDelegate : DelegateBase<CasinoQuestTimerViewState>() {
    override fun getLayoutId(): Int = R.layout.casino_quests_timer_item

    override fun isForViewType(item: Any): Boolean = item is CasinoQuestTimerViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(getLayoutId(), parent, false)
        return CasinoQuestTimerViewHolder(view)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: CasinoQuestTimerViewState) {
        // A holder of any other type would throw ClassCastException at this cast.
        val viewHolder = holder as CasinoQuestTimerViewHolder
        with(viewHolder.binding) {
            caption.setText(L10n.localize("casino_timer_caption") + " ")
            // This runs on every bind, so each rebind, including one of a recycled row, passes the
            // current item's startFrom to the timer.
            countdownTimer.startCountdown(item.startFrom)
        }
    }
}
