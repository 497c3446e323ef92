/*
 * Shows search results in a three-column grid inside a drawer panel. Lists reach the Adapter
 * through submitList. The Adapter is built in onCreate with onItemClickProcessor, so item taps
 * come out on onItemClickFlow, while taps on the title emit ClickSource.TITLE on onClickFlow. Both
 * flows are PublishProcessors, so events sent with no subscriber are dropped. The adapter lives
 * with the fragment and is attached to the RecyclerView each time the view is created.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.crash.catchOom
import drug.vokrug.px
import drug.vokrug.runOnKitKatAndBelow
import drug.vokrug.runOnLollipopAndAbove
import drug.vokrug.typeface.TypefaceCompat
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class GeoSearchResultDrawerFragment : Fragment() {
    companion object {
        const val TAG = "GeoSearchResultDrawerFragment"
    }

    /**
     * This is assigned in onCreate. Calling submitList before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: Adapter
    private val onItemClickProcessor = PublishProcessor.create<GeoSearchViewItemBase>()
    private val onClickProcessor = PublishProcessor.create<IContract.ClickSource>()

    val onItemClickFlow: Flowable<GeoSearchViewItemBase>
        get() = onItemClickProcessor
    val onClickFlow: Flowable<IContract.ClickSource>
        get() = onClickProcessor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built once per fragment instance, so a recreated view gets the same
        // adapter back.
        adapter = Adapter(onItemClickProcessor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.geo_search_result_drawer_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.title).text = L10n.localize("geo_search_peoples")
        requireView().findViewById<TextView>(R.id.title).setOnClickListener {
            onClickProcessor.onNext(IContract.ClickSource.TITLE)
        }

        TypefaceCompat.setRobotoMediumTypeface(requireView().findViewById<TextView>(R.id.title))
        requireView().findViewById<RecyclerView>(R.id.search_result_list).adapter = adapter
        val layoutManager = GridLayoutManager(context, 3)
        // A LOADER item takes the full row of 3 spans, and every other item takes 1. For example,
        // with four users followed by a loader, the first row holds three users and the second
        // holds one user. The loader needs 3 spans but only 2 are left, so it wraps to a third row
        // of its own.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.getItemViewType(position) == GeoSearchViewItemBase.Type.LOADER.ordinal) {
                                // This reads the spanCount of the manager being configured, so it
                                // stays correct if the column count of 3 changes.
                                layoutManager.spanCount
                } else {
                    1
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.search_result_list).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.search_result_list).isNestedScrollingEnabled = false

        runOnLollipopAndAbove {
            catchOom { requireView().findViewById<ImageView>(R.id.radio_bg).setImageResource(R.drawable.ic_radio_by_layers) }
        }
        runOnKitKatAndBelow {
            context?.let { context ->
                val padding = context.px(16)
                val paddingEnd = context.px(10)
                // setPadding takes left, top, right, bottom, so this gives 16 on the left and top
                // and 10 on the right and bottom.
                requireView().findViewById<TextView>(R.id.title).setPadding(padding, padding, paddingEnd, paddingEnd)
            }
        }
    }

    /**
     * The list is passed straight to the adapter. This must not be called before onCreate has run.
     */
    fun submitList(list: List<GeoSearchViewItemBase>) {
        adapter.submitList(list)
    }
}
