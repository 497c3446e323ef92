/*
 * Declares what a VIP screen's view model exposes: Compose state for the current user's screen,
 * view state for any user, a Flowable of screen actions with a method to emit them, and hooks that
 * update close statistics.
 */
package com.lannetia.vip.presentation.mainpage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lannetia.vip.presentation.mainpage.model.MyVipScreenViewState
import com.lannetia.vip.presentation.mainpage.model.VipCloseStatParams
import com.lannetia.vip.presentation.mainpage.model.VipScreenActions
import com.lannetia.vip.presentation.mainpage.model.VipScreenViewState

import drug.vokrug.user.UserVipLevel
import drug.vokrug.vip.IVipNavigator

import io.reactivex.Flowable

interface IVipViewModel {
    @Composable
    fun getMyVipScreenViewState(): State<MyVipScreenViewState>
    fun getViewState(userId: Long, userNick: String? = null): VipScreenViewState
    fun initCurrentUserViewStateUpdates(initialVipLevel: UserVipLevel?, needHighlightButton: Boolean, highlightedBenefitId: Long?)
    val vipNavigator: IVipNavigator
    val actionsFlow: Flowable<VipScreenActions>
    val currentUserId: Long
    /**
     * Being a MutableState, composables that read this flag recompose whenever it is written.
     */
    val isFrameAnimationPlaying: MutableState<Boolean>
    val vipCloseStatParams: VipCloseStatParams
    fun emitAction(action: VipScreenActions)
    fun updateStatParamsOnClick()
    fun updateStatParamsOnScroll()
}
