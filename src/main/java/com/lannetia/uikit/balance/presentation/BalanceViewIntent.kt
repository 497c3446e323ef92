/*
 * Intents the balance fragment can send to its view model: a current-state request, promo badge
 * visibility, a badge drawable change and the surface-background flag.
 */
package com.lannetia.uikit.balance.presentation

import androidx.annotation.DrawableRes

sealed class BalanceViewIntent {
    data object CurrentStateIntent: BalanceViewIntent()
    data class PromoBadgeVisibilityIntent(val visible: Boolean): BalanceViewIntent()
    data class ChangePromoBadgeIntent(@DrawableRes val promoBadgeDrawable: Int): BalanceViewIntent()
    data class SetIsOnSurfaceIntent(val isOnSurfaceBg: Boolean): BalanceViewIntent()
}
