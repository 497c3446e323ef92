/*
 * Hosts the VIP level widget in a Compose view and shows a black tooltip anchored to that view
 * whenever the view model's tooltip flow emits. onCreateView builds the view and keeps it in a
 * field. onStart subscribes on IO, handles emissions on the UI scheduler, and disposes the
 * subscription on stop. Each emission creates and shows a tooltip, reports it shown, and schedules
 * its close after closeTooltipDelay. onDestroyView closes any open tooltip and drops both
 * references.
 */
package com.lannetia.uikit.vip.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.disposeOnStop
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.compose.createComposeView
import drug.vokrug.uikit.tooltip.ToolTip

class VipLevelWidgetFragment : DaggerBaseFragment<IVipLevelWidgetViewModel>() {
    private var composeView: ComposeView? = null

    private var tooltipView: ToolTip? = null

    companion object {

        const val USER_ID_KEY = "UserIdKey"
        const val IS_IN_DRAWER_MENU = "IsInDrawerMenu"

        /**
         * Puts userId and isInDrawerMenu into the fragment arguments, so they come back when the
         * framework re-creates the fragment.
         */
        fun create(userId: Long = 0, isInDrawerMenu: Boolean = true): VipLevelWidgetFragment {
            return VipLevelWidgetFragment().apply {
                arguments = bundleOf(
                    USER_ID_KEY to userId,
                    IS_IN_DRAWER_MENU to isInDrawerMenu
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            // Reading the State by delegation makes the widget recompose each time the view model
            // publishes a new view state.
            val state by viewModel.getViewState()
            VipLevelWidget(
                viewState = state,
                onClick = {
                    viewModel.onClick(requireActivity())
                }
            )
        }.also { composeView = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tooltip is closed before its field is cleared, so one still on screen does not stay
        // attached to a destroyed view.
        tooltipView?.close()
        composeView = null
        tooltipView = null
    }

    override fun onStart() {
        super.onStart()
        viewModel
            .needShowTooltipFlow().subscribeOnIO().observeOn(UIScheduler)
            .subscribeDefault {
                // An emission that arrives after onDestroyView cleared the view shows nothing,
                // because the tooltip needs a live anchor.
                val composeView = composeView ?: return@subscribeDefault
                tooltipView = ToolTip.createBlackTooltip(
                    composeView,
                    L10n.localize("loyality_program_drawer_tooltip"),
                    true
                )
                tooltipView?.showFor(composeView, ToolTip.ArrowPosition.TOP)

                viewModel.setTooltipShown()

                // hide the tooltip again after the configured delay
                composeView.postDelayed({
                    // The field is read when the delayed action runs, so if onDestroyView has
                    // already nulled it, the action does nothing.
                    tooltipView?.close()
                }, viewModel.closeTooltipDelay)
            }
            .disposeOnStop(this)
    }
}
