/*
 * Shows a bottom sheet that asks for an email for an electronic check and hands it to the view
 * model to save. Each continue click becomes a SaveIntent on a processor that the view model
 * subscribes to, and the view model's state LiveData drives render. When the user edits after an
 * invalid mark, the text watcher clears the error styling locally without waiting for a new state.
 * On a successful save the sheet shows a toast, runs the callback kept in the companion, and
 * dismisses itself.
 */
package drug.vokrug.uikit.email

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment
import drug.vokrug.setVisibility
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.BottomsheetEmailBinding
import drug.vokrug.uikit.email.model.EmailBottomSheetViewState
import drug.vokrug.uikit.email.model.EmailIntent
import io.reactivex.processors.PublishProcessor

class EmailBottomSheet : DaggerBottomSheetDialogFragment<IEmailBottomSheetViewModel>() {

    companion object {
        private const val TAG = "EmailBottomSheet"

        /**
         * Shared across instances: show sets it, and render invokes it after a successful save.
         */
        private var callback: () -> Unit = {}

        @JvmStatic
        fun show(fragmentManager: FragmentManager, callback: () -> Unit) {
            // If a sheet is already added under TAG, the call does nothing and the earlier
            // callback stays in place.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                EmailBottomSheet.callback = callback

                EmailBottomSheet().show(fragmentManager, TAG)
            }
        }
    }

    private val binding: BottomsheetEmailBinding by viewBinding(BottomsheetEmailBinding::bind)

    /**
     * Holds the last rendered validity, so the watcher resets the red background and error text
     * only on the first edit after an invalid mark.
     */
    private var viewAsValid = true

    private val saveEmailClickProcessor = PublishProcessor.create<EmailIntent>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations =
            com.google.android.material.R.style.Animation_Design_BottomSheetDialog

        // setStyle has to run before the dialog is created to take effect.
        setStyle(STYLE_NO_FRAME, R.style.BSDialogFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottomsheet_email, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // The processor is subscribed before states are observed, so clicks from this view onward
        // reach the view model.
        viewModel.processIntents(saveEmailClickProcessor)
        viewModel.statesLiveData.observe(viewLifecycleOwner, Observer(::render))
    }

    private fun initViews(): TextWatcher {
        binding.title.text = L10n.localize("electronic_check")
        binding.description.text = L10n.localize("electronic_check_description")
        binding.validateErrorTextView.text = L10n.localize("invalid_email_address")
        binding.continueButton.text = L10n.localize("action_continue")
        binding.continueButton.setOnClickListener(::onContinueClicked)
        binding.emailInput.hint = "Email"
        val emailTextWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(email: Editable?) {
                if (!viewAsValid) {
                    viewAsValid = true
                    binding.emailInput.background =
                        AppCompatResources.getDrawable(requireContext(), R.drawable.bg_primary_dgvg_stroke_radius_dip8_focusable)
                    binding.validateErrorTextView.setVisibility(false)
                }
                // Empty text disables continue, and a null Editable leaves it enabled. render
                // overrides this with isSaveButtonEnabled whenever a new state arrives.
                binding.continueButton.setEnabled(email?.isNotEmpty() ?: true)
            }
        }
        binding.emailInput.addTextChangedListener(emailTextWatcher)
        return emailTextWatcher
    }

    private fun onContinueClicked(view: View) {
        // The text is sent exactly as typed, and its validity comes back as a state.
        val email = binding.emailInput.text.toString()
        saveEmailClickProcessor.onNext(EmailIntent.SaveIntent(email))
    }

    fun render(viewState: EmailBottomSheetViewState) {
        // After dismiss, the rest of this method still updates the views with the same state.
        if (viewState.isSuccessfullySaved) {
            showToast(L10n.localize("email_successfully_saved"))
            callback()
            dismiss()
        }
        viewAsValid = viewState.isValidEmail
        binding.emailInput.background = AppCompatResources.getDrawable(
            requireContext(),
            if (viewState.isValidEmail) R.drawable.bg_primary_dgvg_stroke_radius_dip8_focusable
            else R.drawable.bg_red_dgvg_stroke_radius_dip8
        )
        binding.validateErrorTextView.setVisibility(!viewState.isValidEmail)
        // The loader and the continue button swap places, so exactly one of them is visible.
        binding.continueButton.setVisibility(!viewState.showLoader)
        binding.loader.setVisibility(viewState.showLoader)
        binding.continueButton.isEnabled = viewState.isSaveButtonEnabled
        viewState.error?.let { showToast(it) }
    }

    private fun showToast(message: String) =
        activity?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}
