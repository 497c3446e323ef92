/*
 * Bottom sheet whose continue button reports the choice to its view model and then closes. While
 * the sheet is started, the button's text and its enabled state follow the view model's state
 * stream.
 */
package com.lannetia.auth.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lannetia.auth.R
import com.lannetia.auth.databinding.BsPersonalDataConfirmBinding
import com.lannetia.viewBinding
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite

/**
 * Sheet that asks to accept the agreement before sign-up; its arguments come from
 * AuthNavigationDirections.showAgreementBs (AuthAgreementBottomSheetArgs). The agreement itself
 * is the fragment held by the layout's agreement container.
 */
class AuthAgreementBottomSheet : DaggerBottomSheetDialogFragment<IAuthAgreementBSViewModel>() {

    private val binding: BsPersonalDataConfirmBinding by viewBinding(BsPersonalDataConfirmBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog places the view itself; binding later reads
        // this inflated view.
        return inflater.inflate(R.layout.bs_personal_data_confirm, container, false)
    }

    override fun onStart() {
        super.onStart()
        binding.continueButton.setOnClickListener {
            // The view model hears the click before dismiss starts closing the sheet.
            viewModel.clickToContinue()
            dismiss()
        }
        viewModel.viewStateFlow
            .observeOn(UIScheduler)
            .subscribe({ state ->
                binding.continueButton.setText(state.proceedActionText)
                // A disabled button receives no clicks, so the listener above only acts while the
                // state allows proceeding.
                binding.continueButton.isEnabled = state.canProceed
            }, {
                handleThrowable(it)
            })
            .storeToComposite(onStartSubscription)
    }
}
