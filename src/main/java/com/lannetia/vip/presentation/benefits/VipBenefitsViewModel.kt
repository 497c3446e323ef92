/*
 * Builds the benefits dialog state once, when the view model is constructed. The assembler turns
 * the requested level's benefits into view states, and these are flattened into one list. The
 * requested benefit's position in that list becomes the starting index.
 */
package com.lannetia.vip.presentation.benefits

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.lannetia.vip.presentation.benefits.model.VipBenefitsDialogViewState
import drug.vokrug.vip.IVipBenefitsUseCase
import kotlinx.collections.immutable.toImmutableList

class VipBenefitsViewModel(
    private val benefitIndex: Long,
    private val benefitLevelCode: Long,
    private val checkUnlocked: Boolean,
    private val vipBenefitsUseCase: IVipBenefitsUseCase,
    private val vipBenefitsViewStateAssembler: VipBenefitsViewStateAssembler
) : ViewModel(), IVipBenefitsViewModel {

    /**
     * Built only from constructor values and never reassigned here, so the UI sees a fixed state;
     * exposing it as State keeps it read-only outside.
     */
    override val viewState: State<VipBenefitsDialogViewState> = mutableStateOf(createViewState())

    private fun createViewState(): VipBenefitsDialogViewState {
        var firstLevelBenefitIndex = 0
        // Only map entries whose level code equals benefitLevelCode are kept; each kept entry's
        // benefits become one inner list, in the map's entry order.
        val vipBenefitsMap = vipBenefitsUseCase.getVipBenefitsMap()
            .entries
            .filter { it.key.levelCode == benefitLevelCode }
            .map { entry ->
                entry.value.map { entryData ->
                    vipBenefitsViewStateAssembler.getVipBenefitViewState(
                        entry.key, entryData, checkUnlocked
                    )
                }
            }
        // Example: flattened ids [3, 5, 7] with benefitIndex 5 give index 1; with no match the
        // index stays 0, the first item.
        vipBenefitsMap.flatten().lastOrNull {
            it.benefitId == benefitIndex && it.vipLevel.levelCode == benefitLevelCode
        }?.let {
            firstLevelBenefitIndex = vipBenefitsMap.flatten().indexOf(it)
        }
        return VipBenefitsDialogViewState(vipBenefitsMap.flatten().toImmutableList(), firstLevelBenefitIndex)
    }

}
