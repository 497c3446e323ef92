/*
 * Holds the pages of the VIP benefits dialog together with the index of the page that opens first.
 */
package com.lannetia.vip.presentation.benefits.model

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList

data class VipBenefitsDialogViewState(
    val benefits: ImmutableList<VipBenefitViewState>,
    val initialBenefitIndex: Int
) {
    companion object {
        /**
         * Builds sample state with two identical benefit entries and opens on the first one.
         */
        fun preview() = VipBenefitsDialogViewState(
            benefits = persistentListOf(
                VipBenefitViewState.Benefit.preview(),
                VipBenefitViewState.Benefit.preview()
            ),
            initialBenefitIndex = 0
        )
    }
}
