/*
 * Listeners built in onViewCreated pass text edits, back presses and taps to
 * IStreamMessagePanelFragmentViewModel, and the Rx flows subscribed in onStart write the view
 * model's states back into the views on the UI thread. The chips adapter is shared by the two
 * flows that refresh it and is dropped in onDestroyView. The purchase executor registered in
 * onViewCreated is removed there under the key it returned. Each subscription is stored in the
 * base fragment's onStartSubscription.
 */
package drug.vokrug.video.presentation.chat

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannetia.viewBinding
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.video.R
import drug.vokrug.video.databinding.ViewStreamMessagePanelBinding
import javax.inject.Inject

/**
 * The message panel of a watched stream: the comment input, the text-to-speech switch with its
 * diamond amount chips, and the send, apply and back buttons. The view model decides every state;
 * this fragment only draws the states it emits and passes the user's input back.
 */
class StreamMessagePanelFragment :
    DaggerBaseFragment<IStreamMessagePanelFragmentViewModel>(R.layout.view_stream_message_panel),
    IChipOnClickListener {

    @Inject
    lateinit var commandProvider: INavigationCommandProvider

    @Inject
    lateinit var billingNavigator: IBillingNavigator

    private val binding by viewBinding(ViewStreamMessagePanelBinding::bind)

    /**
     * Set in onViewCreated and set to null in onDestroyView, so the flow callbacks reach it
     * through a safe call and skip the refresh once it is gone.
     */
    private var chipsAdapter: DiamondChipsAdapter? = null

    /**
     * Key returned by addPurchaseExecutor and handed back to removePurchaseExecutor; it stays 0
     * until the view has been created.
     */
    private var purchaseUnique: Long = 0L

    companion object {
        private const val BUNDLE_STREAM_ID = "BUNDLE_STREAM_ID"

        /**
         * The stream id travels only in the arguments bundle, under BUNDLE_STREAM_ID.
         */
        fun create(streamId: Long): StreamMessagePanelFragment =
            StreamMessagePanelFragment().apply {
                arguments = bundleOf(BUNDLE_STREAM_ID to streamId)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts from the showcase values and the diamond amount read once here; the
        // amount and balance flows refresh it later.
        val adapter = DiamondChipsAdapter(viewModel.getValuesOfShowcase(), viewModel.getDiamondAmount(), this)
        chipsAdapter = adapter
        binding.diamondChips.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.diamondChips.adapter = adapter

        binding.inputMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null text is sent as an empty string; start, before and count are passed
                // unchanged, so the view model sees the edit as the view made it.
                viewModel.onTextChanged(s?.toString() ?: "", start, before, count)
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.inputMessage.setOnBackPressedAction {
            // The view model decides what a back press does and is given unfocus as the action to
            // run, which clears focus and hides the keyboard.
            viewModel.onBackPressed { unfocus() }
        }
        binding.send.setOnClickListener {
            // The input's current text is read at the moment of the tap.
            viewModel.trySendMessage(binding.inputMessage.getText().toString())
        }
        binding.ttsSwitch.setOnClickListener { viewModel.changeTtsEnabled() }
        binding.messageCost.setOnClickListener { viewModel.changeDiamondShowcaseVisibility() }
        binding.apply.setOnClickListener { viewModel.applyDonat(requireContext()) }
        binding.backBtn.setOnClickListener { viewModel.hideInputDiamondAmount() }

        // The executor is built over the view's lifecycle, not the fragment's, and the key
        // returned for it is kept for removal in onDestroyView.
        purchaseUnique = viewModel.addPurchaseExecutor(viewModel.getTtsPurchaseExecutor(viewLifecycleOwner.lifecycle))
        viewModel.inputDefaultSetting()
    }

    override fun onStart() {
        super.onStart()
        // Every flow below is observed on the UI thread because its callback touches views.
        viewModel.getInputViewStateFlow()
            .observeOnUI()
            .subscribeDefault(::showInputState)
            .storeToComposite(onStartSubscription)
        viewModel.getSendBtnViewStateFlow()
            .observeOnUI()
            .subscribeDefault { state ->
                binding.send.isEnabled = state.isEnabled
                // The state carries a colour resource id, which is resolved against the current
                // context on each emission.
                binding.send.setColorFilter(ContextCompat.getColor(requireContext(), state.tintRes))
                binding.send.visibility = state.visibility
            }
            .storeToComposite(onStartSubscription)
        viewModel.getApplyBtnViewStateFlow()
            .observeOnUI()
            .subscribeDefault { state ->
                binding.apply.setImageResource(state.iconRes)
                binding.apply.visibility = state.visibility
            }
            .storeToComposite(onStartSubscription)
        viewModel.getBackBtnViewStateFlow()
            .observeOnUI()
            .subscribeDefault { state -> binding.backBtn.visibility = state.iconVisibility }
            .storeToComposite(onStartSubscription)
        viewModel.getTtsSwitchBtnViewStateFlow()
            .observeOnUI()
            .subscribeDefault { state ->
                binding.ttsSwitch.setImageResource(state.iconRef)
                binding.ttsSwitch.visibility = state.visibility
            }
            .storeToComposite(onStartSubscription)
        viewModel.getMessageCostBtnViewStateFlow()
            .observeOnUI()
            .subscribeDefault { state ->
                binding.messageCost.setBackgroundResource(state.backgroundRes)
                binding.messageCost.visibility = state.visibility
                // The chevron turns to the state's angle over the state's duration, starting from
                // whatever rotation it has at that moment.
                binding.chevronIcon.animate()
                    .rotation(state.actionBtnDrawableRotation)
                    .setDuration(state.chevronAnimationDuration)
                    .start()
            }
            .storeToComposite(onStartSubscription)
        viewModel.getDiamondAmountFlow()
            .observeOnUI()
            .subscribeDefault { amount ->
                binding.diamondsAmountText.text = amount
                // The chips are rebuilt with the new amount together with the view model's current
                // showcase values.
                chipsAdapter?.updateData(viewModel.getValuesOfShowcase(), amount)
            }
            .storeToComposite(onStartSubscription)
        viewModel.getBalanceUpdatesFlow()
            .observeOnUI()
            .subscribeDefault {
                // The emitted value is not used; the chips are rebuilt from the view model's
                // current showcase values and amount.
                chipsAdapter?.updateData(viewModel.getValuesOfShowcase(), viewModel.getDiamondAmount())
            }
            .storeToComposite(onStartSubscription)
        viewModel.getDiamondsShowcaseViewStateFlow()
            .observeOnUI()
            .subscribeDefault { state ->
                binding.captionView.text = state.captionText
                // The animator is optional; when the state has one, it drives the showcase
                // wrapper's height.
                state.animator?.let(::animateShowcaseHeight)
            }
            .storeToComposite(onStartSubscription)
        viewModel.getKeyboardViewStateFlow()
            .observeOnUI()
            .subscribeDefault { state -> state.next() }
            .storeToComposite(onStartSubscription)
        viewModel.getTooltipFlow()
            .observeOnUI()
            .subscribeDefault { state ->
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
            }
            .storeToComposite(onStartSubscription)
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the key from onViewCreated is still valid;
        // nulling the adapter makes any late flow callback skip it.
        viewModel.removePurchaseExecutor(purchaseUnique)
        chipsAdapter = null
        super.onDestroyView()
    }

    /**
     * Opens the input with the keyboard; called by the stream screen when the user taps the chat.
     */
    fun focus() {
        // Focus goes to the input first, then the view model is asked to show the keyboard for the
        // inner input view.
        binding.inputMessage.focus()
        viewModel.showKeyboard(binding.inputMessage.getInputView())
    }

    /**
     * Closes the input and hides the keyboard.
     */
    fun unfocus() {
        binding.inputMessage.unFocus()
        viewModel.hideKeyboard(binding.inputMessage.getInputView())
    }

    /**
     * A preset chip's amount, as a string, becomes the view model's diamond amount.
     */
    override fun onClickPreset(amount: String) {
        viewModel.setDiamondAmount(amount)
    }

    /**
     * The chip for another amount opens the manual diamond amount entry.
     */
    override fun onClickOther() {
        viewModel.showInputDiamondAmount()
    }

    private fun showInputState(state: InputViewState) {
        val input = binding.inputMessage
        // Each field of the state is optional, and a null leaves that property as it is. The text
        // is replaced only when it differs, so a state that echoes what the user typed does not
        // set the text anew.
        state.text?.let { text ->
            if (input.getText().toString() != text.toString()) input.setText(text)
        }
        state.hint?.let { input.setHint(it) }
        state.charCountInput?.let { input.getHintRightView().text = it }
        state.charCountInputVisibility?.let { input.getHintRightView().visibility = it }
        state.imeOptions?.let { input.getInputView().imeOptions = it }
        state.inputType?.let { input.getInputView().inputType = it }
    }

    private fun animateShowcaseHeight(animator: ValueAnimator) {
        val wrapper = binding.diamondsShowcaseWrapper
        animator.addUpdateListener { animation ->
            val params = wrapper.layoutParams
            // The animator's values must be Ints, used as the wrapper's height; the cast throws on
            // any other type.
            params.height = animation.animatedValue as Int
            // The params are assigned back so that the new height takes effect in layout.
            wrapper.layoutParams = params
        }
        // Each call adds one more update listener to the animator it is given.
        animator.start()
    }
}
