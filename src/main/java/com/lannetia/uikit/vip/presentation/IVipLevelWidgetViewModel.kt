/*
 * Declares what the VIP level widget screen needs from its view model: Compose view state, click
 * handling, a tooltip trigger flow, a shown callback and close delay.
 */
package com.lannetia.uikit.vip.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity

import io.reactivex.Flowable

interface IVipLevelWidgetViewModel {
    @Composable
    fun getViewState(): State<VipLevelWidgetViewState>
    fun onClick(activity: FragmentActivity?)
    fun needShowTooltipFlow(): Flowable<Boolean>
    fun setTooltipShown()
    val closeTooltipDelay: Long
}
