/*
 * Shows a bottom sheet listing ChoiceOption rows and reports the tapped option's id to callers as
 * a Maybe. The presenter fills the title and list at start. Tapping a row calls the presenter's
 * selectItem, which calls setResult and then finish. setResult pushes the id into resultProcessor,
 * and finish dismisses the sheet. getResult is built with singleElement, so it succeeds only when
 * onDestroy completes the processor. It completes empty if nothing was chosen.
 */
package drug.vokrug.uikit.bottomsheet.chooseoption

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.ChoiceOption
import drug.vokrug.clean.base.presentation.DaggerBaseCleanBottomSheetFragment
import drug.vokrug.crash.CrashCollector
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.expand
import drug.vokrug.uikit.recycler.ViewHolder
import io.reactivex.Maybe
import io.reactivex.processors.PublishProcessor

class ChooseOptionBottomSheet : DaggerBaseCleanBottomSheetFragment<IChooseOptionBottomSheetView, ChooseOptionBottomSheetPresenter>(), IChooseOptionBottomSheetView {

    private val resultProcessor = PublishProcessor.create<Long>()
    private lateinit var choiceOptionAdapter: ChoiceOptionAdapter
    private var title: AppCompatTextView? = null
    private var recycler: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ModalSheetBottom)
        // Binds selectItem to whichever presenter exists at this moment; if presenter is null
        // here, the adapter gets null and row taps do nothing.
        choiceOptionAdapter = ChoiceOptionAdapter(presenter?.let { it::selectItem })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bottomsheet_choose_option, container, false)
            .also {
                // The views are kept nullable, so setTitle called before inflation is silently
                // ignored.
                title = it?.findViewById(R.id.title)
                recycler = it?.findViewById<RecyclerView>(R.id.recycler)?.apply {
                    adapter = choiceOptionAdapter
                    layoutManager = LinearLayoutManager(context)
                }
            }


    override fun onStart() {
        super.onStart()
        // Only landscape triggers expand(); portrait keeps the sheet's default state.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            expand()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Completing here is what makes getResult emit: a single pushed id becomes its success
        // value, and no id makes it complete empty.
        resultProcessor.onComplete()
    }

    override fun setTitle(value: String?) {
        // Hides the title for both null and "", the presenter's default when no title was passed.
        title?.isVisible = value.orEmpty().isNotEmpty()
        title?.text = value
    }

    override fun setChoiceOptions(choiceOptions: List<ChoiceOption>) {
        choiceOptionAdapter.submitList(choiceOptions)
    }

    override fun setResult(result: Long) {
        // A second id before onDestroy makes getResult fail with IllegalArgumentException, because
        // singleElement allows at most one item.
        resultProcessor.onNext(result)
    }

    override fun finish() {
        dismiss()
    }

    /**
     * Subscribe before a row is tapped: PublishProcessor does not replay, so an id pushed earlier
     * is lost to later subscribers.
     */
    fun getResult(): Maybe<Long> = resultProcessor.singleElement()

    inner class ChoiceOptionAdapter(private val selectItem: ((Long) -> Unit)?) :
        ListAdapter<ChoiceOption, ViewHolder<ChoiceOption>>(object : DiffUtil.ItemCallback<ChoiceOption>() {
            // Rows are matched by id, so a reordered list moves the existing rows instead of
            // rebinding them.
            override fun areItemsTheSame(oldItem: ChoiceOption, newItem: ChoiceOption): Boolean {
                return oldItem.id == newItem.id
            }

            // The id is not compared here, because areItemsTheSame already matched it.
            override fun areContentsTheSame(oldItem: ChoiceOption, newItem: ChoiceOption): Boolean {
                return oldItem.title == newItem.title
                        && oldItem.icon == newItem.icon
            }
        }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ChoiceOption> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_bottomsheet_choice_option, parent, false)
            return ChoiceOptionHolder(view, selectItem)
        }

        override fun onBindViewHolder(holder: ViewHolder<ChoiceOption>, position: Int) {
            holder.bind(getItem(position))
        }
    }

    inner class ChoiceOptionHolder(private val view: View, private val selectItem: ((Long) -> Unit)?) :
        ViewHolder<ChoiceOption>(view) {
        /**
         * Stays null until the first bind, so taps before then are ignored.
         */
        private var itemId: Long? = null
        private var icon: ImageView? = null
        private var title: TextView? = null

        init {
            view.setOnClickListener {
                selectItem?.let { selectItem -> itemId?.let { itemId -> selectItem(itemId) } }
            }
            icon = itemView.findViewById(R.id.icon)
            title = itemView.findViewById(R.id.title)
        }

        override fun bind(item: ChoiceOption?) {
            // A null item leaves the previous itemId, icon and title in place, so a tap still
            // reports the old id.
            item?.let {
                try {
                    itemId = it.id
                    // icon is passed to AppCompatResources.getDrawable as a drawable resource;
                    // null hides the image view instead of leaving a stale picture.
                    if (it.icon != null) {
                        icon?.isVisible = true
                        icon?.setImageDrawable(
                            AppCompatResources.getDrawable(
                                view.context,
                                it.icon!!
                            )
                        )
                    } else {
                        icon?.isVisible = false
                    }
                    title?.text = it.title
                } catch (e: Exception) {
                    CrashCollector.logException(e)
                } catch (e: OutOfMemoryError) {
                    CrashCollector.logException(e)
                }
            }
        }
    }

    companion object {
        const val BUNDLE_TITLE: String = "drug.vokrug.uikit.bottomsheet.chooseoption.BUNDLE_TITLE"
        const val BUNDLE_CHOICE_OPTIONS: String = "drug.vokrug.uikit.bottomsheet.chooseoption.BUNDLE_CHOICE_OPTION"

        /**
         * Stores title and options in the arguments for the presenter to read. The sheet is
         * displayed only when activity is non-null, and a null tag becomes "". The fragment is
         * returned either way so the caller can subscribe to getResult.
         */
        @JvmStatic
        @JvmOverloads
        fun show(
            activity: FragmentActivity?,
            tag: String? = null,
            title: String? = null,
            choiceOptions: Array<ChoiceOption> = emptyArray()
        ): ChooseOptionBottomSheet {
            return ChooseOptionBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_TITLE, title)
                    putParcelableArray(BUNDLE_CHOICE_OPTIONS, choiceOptions)
                }
                activity?.let { show(it.supportFragmentManager, tag.orEmpty()) }
            }

        }
    }
}
