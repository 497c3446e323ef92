/*
 * Contract through which the benefits dialog reads its state as Compose State.
 */
package com.lannetia.vip.presentation.benefits

import androidx.compose.runtime.State
import com.lannetia.vip.presentation.benefits.model.VipBenefitsDialogViewState

interface IVipBenefitsViewModel {
    val viewState: State<VipBenefitsDialogViewState>
}
