/*
 * Shows the phone input screen for EditPhoneNumberPresenter. Typed text, the keyboard's done
 * action, focus changes and taps on the prefix are forwarded to the presenter, which calls back
 * the setters here to fill the number and prefix, set the length limit and enable the inputs. The
 * view binding exists only between onViewCreated and onDestroyView. Every setter goes through a
 * null-safe binding, so it does nothing outside that window.
 */
package drug.vokrug.phone.presentation

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.crash.CrashCollector
import drug.vokrug.databinding.FragmentPhoneInputBinding
import drug.vokrug.phone.domain.LoadingState
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.utils.emptyness.OptionalTextWatcher

class EditPhoneNumberFragment : BaseCleanFragment<IEditPhoneNumberView, EditPhoneNumberPresenter>(), IEditPhoneNumberView {

    private var binding: FragmentPhoneInputBinding? = null

    private fun setUpPhoneInput() {
        binding?.run {
            phoneWrapper.isErrorEnabled = true
            phone.addTextChangedListener(object : OptionalTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    s?.let { presenter?.phoneInputChanged(s.toString()) }
                }
            })
            phone.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
            phone.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter?.phoneInputDoneAction()
                }
                // Returning true only for the done action consumes it, and other actions keep
                // their default handling.
                actionId == EditorInfo.IME_ACTION_DONE
            }
            // The focus state is ignored, so the presenter re-validates the layout both on gaining
            // and on losing focus.
            phone.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                val colorId = ContextCompat.getColorStateList(requireContext(), R.color.auth_hint_color)!!
                presenter?.validateInputLayout(phone, phoneWrapper, colorId)
            }
        }
    }

    override fun getPhone(): String {
        return binding?.phone?.text.toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_phone_input, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPhoneInputBinding.bind(view)
        binding?.run {
            prefix?.setOnClickListener { clickedView -> KeyboardUtils.hideKeyboard(clickedView); presenter?.chooseRegion() }
        }
        setUpPhoneInput()
    }

    override fun setLoadingState(loadingState: LoadingState) {
        binding?.run {
            // Any state other than LOADED disables both the number and the prefix.
            val enable = loadingState == LoadingState.LOADED
            phone.isEnabled = enable
            prefix.isEnabled = enable
        }
    }

    override fun setPhone(phoneString: String) {
        binding?.phone?.setText(phoneString)
        if (phoneString.isEmpty()) return
        // The length filter also trims text passed to setText. With a limit of 10, a 12-character
        // string leaves 10 characters and setSelection(12) throws, and that case is only logged.
        try {
            binding?.phone?.setSelection(phoneString.length)
        } catch (e: IndexOutOfBoundsException) {
            CrashCollector.logException(e)
        }
    }

    override fun setPhoneLength(len: Int) {
        // Replaces all existing filters with a single length limit.
        binding?.phone?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(len))
    }

    override fun setPrefix(prefixString: String) {
        binding?.prefix?.setText(prefixString)
    }

    override fun initPresenter(): EditPhoneNumberPresenter {
        // Either value may be null when the arguments lack that key, and requireArguments throws
        // if the fragment has no arguments at all.
        return PresentersFactory.getPhoneNumberEditPresenter(
            requireArguments().getString("drug.vokrug.phone.presentation.ARGUMENT_REGION"),
            requireArguments().getString("drug.vokrug.phone.presentation.ARGUMENT_PHONE_NUMBER")
        )
    }

    override fun setRegionName(regionName: String) {
        // The region name is not shown on this screen.
    }
}
