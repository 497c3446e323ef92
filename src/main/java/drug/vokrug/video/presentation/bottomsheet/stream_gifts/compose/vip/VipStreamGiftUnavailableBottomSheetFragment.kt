/*
 * Shows a Compose bottom sheet, inside a full-width card, telling the user a stream gift is out of
 * reach at their VIP level. Content reads the injected view model's state and routes confirm and
 * dismiss back to the fragment. Confirming enables VIP visibility, runs the caller's callback,
 * then closes the sheet.
 */
package drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.core.os.bundleOf

import drug.vokrug.clean.base.presentation.mvvm.DaggerBottomSheetDialogFragment
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.createComposeView

class VipStreamGiftUnavailableBottomSheetFragment :
    DaggerBottomSheetDialogFragment<IVipStreamGiftUnavailableBottomSheetViewModel>() {

    companion object {

        const val GIFT_ID_EXTRA = "GiftIdExtra"
        const val IS_VIP_HIDDEN_EXTRA = "IsVipHidden"
        const val GIFT_VIP_LEVEL_EXTRA = "GiftVipLevelCode"

        /**
         * Values go into the arguments bundle under the keys above, so they survive fragment
         * recreation.
         */
        fun create(
            isVipHidden: Boolean,
            giftId: Long,
            giftVipLevelCode: Long,
        ) = VipStreamGiftUnavailableBottomSheetFragment().apply {
            this.arguments = bundleOf(
                IS_VIP_HIDDEN_EXTRA to isVipHidden,
                GIFT_ID_EXTRA to giftId,
                GIFT_VIP_LEVEL_EXTRA to giftVipLevelCode,
            )
        }
    }

    /**
     * Not stored in the arguments, so it lives only on this instance and does nothing unless the
     * caller sets it after create.
     */
    var onConfirmCallback: () -> Unit = {}

    @Composable
    private fun Content() {
        val viewState = viewModel.getViewState()

        Card(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = colorResource(R.color.material_dialog_background_color)
        ) {
            VipStreamGiftUnavailableBottomSheet(
                viewState = viewState.value,
                onConfirm = ::onConfirmClicked,
                onDismiss = ::dismiss,
            )
        }
    }

    fun onConfirmClicked() {
        // Order matters: the caller is notified after visibility is enabled and before the sheet
        // closes.
        viewModel.enableVipVisibility()
        onConfirmCallback()

        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The container is made transparent so the card's colour shows, and a tap on the container
        // itself dismisses the sheet.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.apply {
            setBackgroundResource(android.R.color.transparent)
            setOnClickListener { dismiss() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView(true) { Content() }
}
