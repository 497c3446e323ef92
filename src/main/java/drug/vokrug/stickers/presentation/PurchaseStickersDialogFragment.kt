/*
 * Shows a full-screen dialog that lists a sticker pack's stickers with a price line, a purchase
 * button and a get-for-free button, and serves as the clean view its presenter drives.
 * showPurchaseDialog puts the category id and source into the fragment arguments and keeps the
 * dismiss callback on the instance. Clicks go to the presenter, which answers through the setters,
 * submitData and dismissDialog. The dismiss callback runs whenever the view is destroyed.
 */
package drug.vokrug.stickers.presentation

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.lannetia.viewBinding
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.DaggerBaseCleanDialogFragment
import drug.vokrug.setVisibility
import drug.vokrug.stickers.R
import drug.vokrug.stickers.databinding.PurchaseStickersDialogLayoutBinding
import drug.vokrug.stickers.presentation.IContract.IPurchaseStickersCleanView
import drug.vokrug.uikit.widget.keyboard.chat.StickerViewItem
import drug.vokrug.uikit.widget.keyboard.chat.StickersAdapter

class PurchaseStickersDialogFragment :
    DaggerBaseCleanDialogFragment<IPurchaseStickersCleanView, PurchaseStickersPresenter>(),
    IPurchaseStickersCleanView {

    /**
     * Defaults to a no-op when the caller supplies no callback; it is invoked from onDestroyView.
     */
    private var onDismiss: () -> Unit = { }

    companion object {
        const val TAG = "PurchaseStickersDialogFragment"

        const val BUNDLE_CATEGORY_ID = "drug.vokrug.stickers.presentation.BUNDLE_CATEGORY_ID"
        const val BUNDLE_SOURCE = "drug.vokrug.stickers.presentation.BUNDLE_SOURCE"

        const val SPAN_COUNT = 4
        const val SPAN_COUNT_HORIZONTAL = 7

        /**
         * Builds a new instance on each call and shows it under TAG, so repeated calls each add
         * their own dialog.
         */
        fun showPurchaseDialog(fragmentManager: FragmentManager, categoryId: Long, source: String, onDismiss: () -> Unit = { }) {
            PurchaseStickersDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(BUNDLE_CATEGORY_ID, categoryId)
                    putString(BUNDLE_SOURCE, source)
                }
                this.onDismiss = onDismiss
            }.show(fragmentManager, TAG)
        }
    }

    lateinit var adapter: StickersAdapter
    lateinit var richTextInteractor: IRichTextInteractor

    /**
     * Compared with the request code in onActivityResult; only a RESULT_OK result carrying this
     * code closes the dialog.
     */
    private var billingActivityCode = 0
    private val binding: PurchaseStickersDialogLayoutBinding by viewBinding(PurchaseStickersDialogLayoutBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created in onCreate, before any view exists, and kept as a field. Its callback forwards
        // to buyClicked, the same action as the purchase button, and does nothing while presenter
        // is null.
        adapter = StickersAdapter(
            resources
        ) { presenter?.buyClicked() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.purchase_stickers_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.freeButton.setOnClickListener {
            presenter?.getFreeClicked()
        }
        binding.purchaseButton.setOnClickListener {
            presenter?.buyClicked()
        }
        // Default labels; the presenter can later replace the purchase label through
        // setPurchaseButtonText.
        binding.freeButton.text = L10n.localize("vip_sticker_get_for_free")
        binding.purchaseButton.text = L10n.localize("ok")
        binding.list.adapter = adapter
        // Column count is read once per view creation, so rotating only changes it when the view
        // is rebuilt.
        binding.list.layoutManager = GridLayoutManager(context, getColumnCount())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super on every view teardown, not only when the user closes the dialog.
        onDismiss.invoke()
    }

    /**
     * Any orientation other than portrait, including undefined, gives 7 columns; portrait gives 4.
     */
    private fun getColumnCount(): Int {
        return if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            SPAN_COUNT
        } else {
            SPAN_COUNT_HORIZONTAL
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; it stretches the window to
        // fill the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun dismissDialog() {
        dismiss()
    }

    override fun setPriceText(priceText: String) {
        binding.priceText.text = priceText
    }

    override fun setPurchaseButtonText(text: String) {
        // Passed through the rich-text builder with system smiles, while setPriceText assigns
        // plain text.
        binding.purchaseButton.text = richTextInteractor.build(text, IRichTextInteractor.BuildType.SYS_SMILES)
    }

    override fun submitData(list: List<StickerViewItem>) {
        adapter.submitList(list)
    }

    override fun setVisibleGetFreeButton(visible: Boolean) {
        binding.freeButton.setVisibility(visible)
    }

    override fun setVisiblePriceText(visible: Boolean) {
        binding.priceText.setVisibility(visible)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == billingActivityCode) {
            if (resultCode == Activity.RESULT_OK) {
                dismiss()
            }
        }
    }
}
