/*
 * Shows the VIP benefits as a full-screen dialog fragment whose content is drawn in Compose. The
 * create factory packs the benefit index, the level code and the unlock flag into the fragment's
 * arguments. The injected view model supplies the state that the composable reads, and dismissing
 * the dialog closes the fragment.
 */
package com.lannetia.vip.presentation.benefits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import drug.vokrug.clean.base.presentation.mvvm.DaggerDialogFragment
import drug.vokrug.uikit.compose.createComposeView
import drug.vokrug.user.UserVipLevel

class VipBenefitsDialogFragment : DaggerDialogFragment<IVipBenefitsViewModel>() {
    companion object {
        const val BENEFIT_INDEX_EXTRA = "VipBenefitIndexExtra"
        const val BENEFIT_LEVEL_EXTRA = "VipBenefitLevel"
        const val CHECK_UNLOCKED_EXTRA = "CheckUnlockedExtra"

        /**
         * Only the level's code is put in the bundle, so the level travels as a Long next to the
         * index and the flag.
         */
        fun create(benefitIndex: Long, vipLevel: UserVipLevel, checkUnlocked: Boolean) =
            VipBenefitsDialogFragment().apply {
                arguments = bundleOf(
                    BENEFIT_INDEX_EXTRA to benefitIndex,
                    BENEFIT_LEVEL_EXTRA to vipLevel.levelCode,
                    CHECK_UNLOCKED_EXTRA to checkUnlocked
                )
            }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, once the dialog window exists, and stretches it to fill both
        // width and height; when there is no dialog, the safe calls skip the step.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        createComposeView(true) {
            BenefitsDialogContent()
        }

    /**
     * The benefits dialog drawn from the view model's state; its dismiss closes this fragment.
     */
    @Composable
    private fun BenefitsDialogContent() {
        VipBenefitsDialog(viewState = viewModel.viewState.value, onDismiss = ::dismiss)
    }
}
