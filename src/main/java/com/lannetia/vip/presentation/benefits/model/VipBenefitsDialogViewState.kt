package com.lannetia.vip.presentation.benefits.model

import nq.a_2
import nq.c_2

data class VipBenefitsDialogViewState(
    val benefits: c_2,
    val initialBenefitIndex: Int
) {
    companion object {
        /**
         * Sample state built from two Benefit.preview() entries, with initialBenefitIndex 0
         * pointing at the first.
         */
        fun preview() = VipBenefitsDialogViewState(
            benefits = a_2.l(
                VipBenefitViewState.Benefit.preview(),
                VipBenefitViewState.Benefit.preview()
            ),
            initialBenefitIndex = 0
        )
    }
}
