/*
 * A bottom sheet that lets the user pick a stream gift and returns it as a Maybe. show() displays
 * the sheet and returns the first element of resultFlow. Tapping a grid cell publishes its gift
 * and dismisses the sheet. onDestroy completes the processor, so closing without a pick yields an
 * empty Maybe. The adapter is created in onCreate and attached in onViewCreated, so submitGifts
 * needs onCreate to have run.
 */
package drug.vokrug.video.presentation.bottomsheet

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.L10n
import drug.vokrug.billing.Balance
import drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.px
import drug.vokrug.uikit.bottomsheet.setPeekHeight
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback
import drug.vokrug.video.R
import drug.vokrug.video.domain.StreamGift
import drug.vokrug.videostreams.StreamAvailableGift
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.PublishProcessor

class StreamGiftsChooseBottomSheet : DaggerBaseCleanBottomSheetFragment<IGiftsChooseView, StreamGiftsChooseBottomSheetPresenter>(), IGiftsChooseView {

    // View lookups of gifts_list_bs_layout
    private val list get() = requireView().findViewById<RecyclerView>(R.id.list)
    /**
     * Each getter repeats findViewById on every access and, through requireView, throws before
     * onCreateView or after the view is destroyed.
     */
    private val title get() = requireView().findViewById<TextView>(R.id.title)
    private val balance_title get() = requireView().findViewById<TextView>(R.id.balance_title)
    private val diamond_balance_text get() = requireView().findViewById<TextView>(R.id.diamond_balance_text)
    private val drugles_image get() = requireView().findViewById<AppCompatImageView>(R.id.drugles_image)
    private val drugles_price_text get() = requireView().findViewById<TextView>(R.id.drugles_price_text)
    private val diamond_balance get() = requireView().findViewById<LinearLayout>(R.id.diamond_balance)

    private lateinit var adapter: CompositeListAdapter<IComparableItem>
    /**
     * A PublishProcessor does not replay. This works because show() subscribes through
     * firstElement before any gift can be tapped.
     */
    private val resultProcessor: PublishProcessor<StreamAvailableGift> = PublishProcessor.create()

    val resultFlow: Flowable<StreamAvailableGift>
        get() = resultProcessor

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A dim amount of zero leaves the screen behind the sheet undarkened.
            window?.setDimAmount(0f)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_FRAME, drug.vokrug.uikit.R.style.ModalSheetBottom)

        // Decoded once here and handed to the gift delegate, rather than per item.
        val loaderBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.loader_new)

        @Suppress("UNCHECKED_CAST")
        adapter = CompositeListAdapter(DefaultDiffUtilCallback<IComparableItem>())

        // With no presenter yet, gift animation defaults to false. The delegate is added only if
        // toComparableItemDelegate returns non-null.
        StreamGiftDelegate(R.layout.stream_gift_grid_list_item_layout, loaderBitmap, presenter?.canShowGiftAnimation() ?: false) { streamGift ->
            resultProcessor.onNext(streamGift.gift)
            // dismiss comes after onNext, so the subscriber already holds the gift when onDestroy
            // later completes the processor.
            dismiss()
        }.toComparableItemDelegate()?.let { adapter.add(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.gifts_list_bs_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        list.adapter = adapter
        // Uses 3 columns in portrait and 5 otherwise, as set by columnCount.
        list.layoutManager = GridLayoutManager(context, columnCount)

        title.text = L10n.localize("presents")
        balance_title.text = L10n.localize("gifts_bs_balance_title")

        val balance: Balance? = presenter?.getBalance()
        // With no balance, the diamond text and the coin text below are both left empty.
        diamond_balance_text.text = balance?.diamonds?.toString() ?: ""

        drugles_image.setImageResource(R.drawable.ic_drugles_colored)

        drugles_price_text.text = balance?.coins?.toString() ?: ""
    }

    override fun setDiamondsBalanceVisible(visible: Boolean) {
        // GONE also frees the row's space in the layout, unlike INVISIBLE.
        diamond_balance.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
        context?.run {
            // Reapplied on every start, and only while the fragment has a context.
            setPeekHeight(px(PEEK_HEIGHT))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // If no gift was chosen, completion makes the Maybe from show() complete empty.
        resultProcessor.onComplete()
    }

    /**
     * Any orientation other than portrait, including undefined, gets 5 columns.
     */
    private val columnCount: Int get() = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 5

    override fun submitGifts(list: List<StreamGift>) {
        // The list is diffed with DefaultDiffUtilCallback. This throws if called before onCreate
        // has initialised the adapter.
        adapter.submitList(list)
    }

    companion object {
        private const val PEEK_HEIGHT = 320
        @JvmStatic
        fun show(fm: FragmentManager, tag: String): Maybe<StreamAvailableGift> {
            val bs = StreamGiftsChooseBottomSheet()
            bs.show(fm, tag)
            return bs.resultFlow.firstElement()
        }
    }
}
