/*
 * Closed set of commands for the balance view; because it is sealed, a when over them can be
 * exhaustive without an else branch.
 */
package com.lannetia.uikit.balance.presentation

import androidx.annotation.DrawableRes

sealed class BalanceViewAction {

    /**
     * Carries no data, so a single shared instance serves every request.
     */
    data object CurrentStateAction : BalanceViewAction()

    data class PromoBadgeVisibilityAction(
        val visible: Boolean,
    ) : BalanceViewAction()

    data class ChangePromoBadgeAction(
        @DrawableRes val promoBadgeDrawable: Int
    ) : BalanceViewAction()

    data class SetIsOnSurfaceAction(
        val isOnSurfaceBg: Boolean,
    ) : BalanceViewAction()
}
