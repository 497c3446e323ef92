/*
 * Bottom sheet that lists gift ids in a grid and reports the one the user picks. show puts the
 * title, subtitle and ids into the arguments, shows the sheet, and returns a Maybe of the first id
 * emitted by its PublishProcessor. Tapping a gift pushes its id and dismisses the sheet. onDestroy
 * completes the processor, so if the sheet closes without a pick, the Maybe completes empty.
 */
package drug.vokrug.gifts.presentation

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import drug.vokrug.px
import drug.vokrug.setVisibility
import drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.gifts.R
import drug.vokrug.gifts.presentation.adapter.GiftDelegate
import drug.vokrug.gifts.presentation.viewmodel.GiftViewModel
import drug.vokrug.uikit.bottomsheet.setPeekHeight
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.processors.PublishProcessor

class GiftsChooseBottomSheet : DaggerBaseCleanBottomSheetFragment<IGiftsChooseView, GiftsChooseBottomSheetPresenter>(), IGiftsChooseView {

    companion object {
        private const val PEEK_HEIGHT = 320
        private const val BUNDLE_TITLE = "drug.vokrug.gifts.presentation.BUNDLE_TITLE"
        private const val BUNDLE_SUBTITLE = "drug.vokrug.gifts.presentation.BUNDLE_SUBTITLE"
        private const val BUNDLE_GIFTS_LIST = "drug.vokrug.gifts.presentation.BUNDLE_GIFTS_LIST"

        @JvmStatic
        fun show(fm: FragmentManager, tag: String, title: String, subtitle: String, giftsList: List<Long>): Maybe<Long> {
            val bottomSheet = GiftsChooseBottomSheet()
            val args = Bundle()
            args.putString(BUNDLE_TITLE, title)
            args.putString(BUNDLE_SUBTITLE, subtitle)
            args.putLongArray(BUNDLE_GIFTS_LIST, giftsList.toLongArray())
            bottomSheet.arguments = args
            bottomSheet.show(fm, tag)
            // PublishProcessor does not replay items, so the caller must subscribe to this Maybe
            // before the user taps, or the pick is lost.
            return bottomSheet.getResultFlow().firstElement()
        }
    }

    /**
     * Shared by the item click callback and show. It is created per instance and not saved, so a
     * sheet recreated by the system gets a fresh processor.
     */
    private val resultProcessor = PublishProcessor.create<Long>()
    private lateinit var adapter: CompositeListAdapter<IComparableItem>

    fun getResultFlow(): Flowable<Long> {
        return resultProcessor
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, drug.vokrug.uikit.R.style.ModalSheetBottom)

        // Decoded once and shared by every gift cell the delegate builds.
        val bitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.loader_new)

        val diffUtilCallBack = DefaultDiffUtilCallback<IComparableItem>()
        // Built in onCreate rather than onViewCreated, so the adapter outlives view re-creation
        // while the fragment lives.
        adapter = CompositeListAdapter<IComparableItem>(diffUtilCallBack).apply {
            add(GiftDelegate(bitmap, true) { giftId ->
                resultProcessor.onNext(giftId)
                dismiss()
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.gifts_list_bs_layout, container, false)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.list).apply {
            adapter = this@GiftsChooseBottomSheet.adapter
            layoutManager = GridLayoutManager(this@GiftsChooseBottomSheet.context, getColumnCount())
        }

        val title = arguments?.getString(BUNDLE_TITLE)
        // A missing title hides its TextView rather than showing it empty; the subtitle below
        // follows the same rule.
        if (title != null) {
            view.findViewById<TextView>(R.id.title).text = title
        } else {
            view.findViewById<TextView>(R.id.title).setVisibility(false)
        }

        val subtitle = arguments?.getString(BUNDLE_SUBTITLE)
        if (subtitle != null) {
            view.findViewById<TextView>(R.id.subtitle).text = subtitle
        } else {
            view.findViewById<TextView>(R.id.subtitle).setVisibility(false)
        }

        // Each id becomes a GiftViewModel with the id in both fields. With no array nothing is
        // submitted, and the grid stays empty.
        arguments?.getLongArray(BUNDLE_GIFTS_LIST)
                ?.map { GiftViewModel(it, it) }
                ?.let { adapter.submitList(it) }
    }

    override fun onStart() {
        super.onStart()
        context?.let {
            // Set in onStart, when the dialog exists; PEEK_HEIGHT is converted with px for the
            // current context.
            setPeekHeight(px(it, PEEK_HEIGHT))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        resultProcessor.onComplete()
    }

    private fun getColumnCount(): Int {
        // Example: a phone in portrait gets 3 columns; the same phone rotated to landscape gets 5.
        return when(resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> 3
            else -> 5
        }
    }
}
