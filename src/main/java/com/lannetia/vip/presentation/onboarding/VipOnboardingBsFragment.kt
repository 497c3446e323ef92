/*
 * Shows the VIP onboarding as a bottom-sheet dialog whose content is a Compose view driven by the
 * view model's state. The factory puts the origin flag in the fragment arguments but keeps the
 * dismiss callback only in a field. That callback fires on dismiss and is then cleared. The
 * sheet's button asks the view model to open the VIP screen and then closes the sheet. Once the
 * view exists, the sheet frame is made transparent and held expanded until the user hides it.
 */
package com.lannetia.vip.presentation.onboarding

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.google.android.material.bottomsheet.BottomSheetBehavior

import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.createComposeView

class VipOnboardingBsFragment : DaggerBottomSheetDialogFragment<IVipOnboardingBsViewModel>() {
    private var onDismissCallback: (() -> Unit)? = null

    companion object {
        const val IS_FROM_VIP_SCREEN_EXTRA = "IsFromVipScreen"

        /**
         * The callback is kept in a field, not in the bundle; only the boolean goes into the
         * arguments.
         */
        fun create(isFromVipScreen: Boolean, onDismissCallback: (() -> Unit)?): VipOnboardingBsFragment {
            val fragment = VipOnboardingBsFragment()
            fragment.arguments = bundleOf(IS_FROM_VIP_SCREEN_EXTRA to isFromVipScreen)
            fragment.onDismissCallback = onDismissCallback
            return fragment
        }
    }

    /**
     * The sheet is dismissed even when the fragment has no activity, so pressing the button always
     * closes it.
     */
    fun showVipScreen() {
        val activity = activity
        if (activity != null) {
            viewModel.showVipScreen(activity)
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(2, R.style.BSDialogFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = createComposeView(true) {
            // Reads viewState.value during composition, so every new state recomposes the sheet.
            // The button action maps to showVipScreen and the close action maps to dismiss.
            VipOnboardingBottomSheet(viewModel.viewState.value, ::showVipScreen, ::dismiss)
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
        // Cleared after the call, so a later onDismiss does not run the callback a second time.
        onDismissCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetFrame = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // The frame is made transparent before the null check. If the frame is not found, the
        // sheet keeps its default behavior and no callback is added.
        bottomSheetFrame?.setBackgroundResource(android.R.color.transparent)
        if (bottomSheetFrame == null) {
            return
        }
        val sheetBehavior = BottomSheetBehavior.from(bottomSheetFrame)
        sheetBehavior.state = 3
        // Keeps the sheet expanded; hiding it closes the dialog
        sheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == 5) {
                    this@VipOnboardingBsFragment.dismiss()
                } else {
                    // Runs on every state change other than hidden, so a drag that ends anywhere
                    // else snaps the sheet back.
                    sheetBehavior.state = 3
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }
}
