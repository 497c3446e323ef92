/*
 * Shows a bottom sheet that asks the user to confirm a paid action and reports the outcome as a
 * stream of PurchaseType values. The companion's show method packs the type, texts and optional
 * image id into the fragment arguments. initPresenter reads them back to build the presenter,
 * which draws the icon once the view exists and writes the texts when it starts. Tapping the
 * action button emits FOR_COINS and dismisses the sheet, cancelling emits CANCELED, and any
 * dismissal completes the stream.
 */
package drug.vokrug.billing.presentation.paidactionconfirmbottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentManager

import drug.vokrug.R
import drug.vokrug.billing.PurchaseType
import drug.vokrug.databinding.BsPaidConfirmBinding
import drug.vokrug.uikit.bottomsheet.WrapContentBottomSheet

import io.reactivex.processors.PublishProcessor

import io.reactivex.Flowable

class PaidActionConfirmBottomSheet : WrapContentBottomSheet<IContract.IView, PaidActionConfirmPresenter>(), IContract.IView {

    /**
     * The int values are what the bundle stores, and initPresenter maps them back to a Type.
     */
    enum class Type(val value: Int) {
        VOTE(0), SUPER_LIKE(1), PRESENT_BS(2), STREAM_VOTE(3)
    }

    companion object {
        private const val BUNDLE_TYPE = "drug.vokrug.utils.payments.BUNDLE_TYPE"
        private const val BUNDLE_COST_TEXT = "drug.vokrug.utils.payments.BUNDLE_COST_TEXT"
        private const val BUNDLE_CONFIRM_TEXT = "drug.vokrug.utils.payments.BUNDLE_CONFIRM_TEXT"
        private const val BUNDLE_IMAGE_ID = "drug.vokrug.utils.payments.BUNDLE_IMAGE_ID"

        /**
         * If a sheet already exists under the tag, it is returned unchanged with its old
         * arguments, and the new type, texts and image id are ignored. A null imageId leaves its
         * key out of the bundle.
         */
        @JvmStatic
        fun showPaidActionBottomSheet(
            fragmentManager: FragmentManager,
            tag: String,
            type: Type,
            costText: String,
            confirmText: String,
            imageId: Long?
        ): PaidActionConfirmBottomSheet {
            // Reuse the sheet already shown under this tag, if any
            return ((fragmentManager.findFragmentByTag(tag) as? PaidActionConfirmBottomSheet)
                ?: PaidActionConfirmBottomSheet()
                    .apply {
                        arguments = Bundle()
                            .apply {
                                putInt(BUNDLE_TYPE, type.value)
                                putString(BUNDLE_COST_TEXT, costText)
                                putString(BUNDLE_CONFIRM_TEXT, confirmText)
                                imageId?.let {
                                    putLong(BUNDLE_IMAGE_ID, it)
                                }
                            }
                        show(fragmentManager, tag)
                    }
                    )
        }
    }

    /**
     * PublishProcessor does not replay past items, so callers of getOnClickFlow must subscribe
     * before the user acts.
     */
    private val onClickProcessor: PublishProcessor<PurchaseType> = PublishProcessor.create()
    private var binding: BsPaidConfirmBinding? = null
    private var iconAnimator: ImageAnimator? = null

    fun getOnClickFlow(): Flowable<PurchaseType> = onClickProcessor

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onClickProcessor.onNext(PurchaseType.CANCELED)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bs_paid_confirm, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes the text setters below do nothing once the view is gone,
        // because they go through safe calls.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any dismissal ends the stream; after a button tap, FOR_COINS has already been sent
        // before dismiss() leads here.
        onClickProcessor.onComplete()
    }

    override fun onStop() {
        super.onStop()
        // Stops any animator handed in through setAnimator when the sheet leaves the screen.
        iconAnimator?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BsPaidConfirmBinding.bind(view)
            .apply {
                // The views are passed on before the click listener is set; if presenter is null,
                // both icon views stay as inflated.
                presenter?.loadImage(
                    icon,
                    animIcon
                )
                action.setOnClickListener {
                    onClickProcessor.onNext(PurchaseType.FOR_COINS)
                    dismiss()
                }
            }
    }

    override fun setAnimator(animator: ImageAnimator?) {
        iconAnimator = animator
    }

    override fun setConfirmText(text: String) {
        binding?.action?.text = text
    }

    override fun setCostText(text: String) {
        binding?.cost?.text = text
    }

    interface ImageAnimator {
        fun animate(imageView: ImageView)
        fun cancel()
    }

    override fun initPresenter(): PaidActionConfirmPresenter {
        // requireArguments throws when the fragment has no arguments bundle.
        val args = requireArguments()
        // Unknown stored type values fall back to VOTE
        val type = Type.values().find { it.value == args.getInt(BUNDLE_TYPE) } ?: Type.VOTE
        val costText = args.getString(BUNDLE_COST_TEXT) ?: ""
        val confirmText = args.getString(BUNDLE_CONFIRM_TEXT) ?: ""
        // This reads 0 when showPaidActionBottomSheet was given a null imageId.
        val iconId = args.getLong(BUNDLE_IMAGE_ID, 0)
        return PaidActionConfirmPresenter(type, costText, confirmText, iconId)
    }
}
