/*
 * Shows the VIP upgrade offer as a Compose bottom sheet backed by IVipViewModel, and turns the
 * view model's actions into navigation or closing. onCreateView draws the sheet from the current
 * user's view state and passes UI events to emitAction. onStart subscribes to actionsFlow on the
 * IO scheduler, handles actions on the UI thread and stores the subscription in
 * onStartSubscription. An optional callback runs when the dialog is dismissed.
 */
package com.lannetia.vip.presentation.vip_upgrade

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import com.lannetia.vip.presentation.mainpage.IVipViewModel
import com.lannetia.vip.presentation.mainpage.model.VipScreenActions
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.compose.createComposeView
import drug.vokrug.user.UserVipLevel

class VipUpgradeBottomSheetFragment : DaggerBottomSheetDialogFragment<IVipViewModel>() {

    // Можно добавить коллбэк закрытия(он сетится если не проинициализирован)
    var onDismissCallback: (() -> Unit)? = null
        set(value) {
            // The first non-null callback wins. A second non-null value is ignored until the field
            // is cleared, and null can always be assigned.
            if (field != null && value != null) return
            field = value
        }

    private fun showMyVipScreen(initialVipLevel: UserVipLevel) {
        // The screen launches before dismiss(), while the fragment is still attached, because
        // requireActivity throws when there is no activity.
        viewModel.vipNavigator.launchFromProfile(requireActivity(), vipLevel = initialVipLevel)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView(
        isBottomSheet = true,
    ) {
        // The view state is requested for the viewModel's currentUserId.
        VipUpgradeBottomSheet(
            viewState = viewModel.getViewState(viewModel.currentUserId),
            emitAction = viewModel::emitAction
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback is cleared after it runs, so it fires once and a new callback can then be
        // set.
        onDismissCallback?.invoke()
        onDismissCallback = null
    }

    override fun onStart() {
        super.onStart()

        viewModel
            .actionsFlow
            .subscribeOnIO()
            .observeOnUI()
            .subscribeDefault { action ->
                when (action) {
                    is VipScreenActions.ShowMyVipScreen -> showMyVipScreen(action.vipLevel)
                    is VipScreenActions.ShowBenefit -> {
                        // The benefit info opens through the parent fragment manager, so it is
                        // hosted next to this sheet rather than inside it.
                        viewModel.vipNavigator.showVipBenefitInfo(
                            parentFragmentManager,
                            action.benefitIndex,
                            action.vipLevel, action.checkUnlocked
                        )
                    }
                    is VipScreenActions.Close -> dismiss()
                    else -> { /* NOOP */ }
                }
            }
            .let { onStartSubscription.add(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Material sheet container is made transparent. A click on it that no child view
        // consumes closes the dialog.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            setBackgroundResource(android.R.color.transparent)
            setOnClickListener { _ ->
                dismiss()
            }
        }
    }

}
