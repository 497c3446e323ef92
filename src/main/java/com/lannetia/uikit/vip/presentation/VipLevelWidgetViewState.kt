/*
 * Immutable snapshot the VIP widget renders from, holding its title, level, placement and whether
 * it is disabled.
 */
package com.lannetia.uikit.vip.presentation

import androidx.compose.runtime.Composable
import drug.vokrug.L10n
import drug.vokrug.user.UserVipLevel

data class VipLevelWidgetViewState(
    val titleText: String,
    val vipLevel: UserVipLevel,
    val isInDrawerMenu: Boolean,
    val isDisabled: Boolean
) {
    companion object {
        /**
         * This is the initial value given to subscribeAsState. It shows level NONE, placed in the
         * drawer and disabled, until the user stream emits.
         */
        @Composable
        fun default() =
            VipLevelWidgetViewState(
                titleText = L10n.localize("loyality_program_title"),
                vipLevel = UserVipLevel.NONE,
                isInDrawerMenu = true,
                isDisabled = true,
            )
    }
}
