/*
 * Defines what the onboarding bottom sheet needs from its view model: a view state that is read
 * during composition, and an action that opens the VIP screen.
 */
package com.lannetia.vip.presentation.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity

import com.lannetia.vip.presentation.onboarding.model.VipOnboardingBottomSheetViewState

interface IVipOnboardingBsViewModel {
    val viewState: State<VipOnboardingBottomSheetViewState>
        @Composable get

    fun showVipScreen(activity: FragmentActivity?)
}
