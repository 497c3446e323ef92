/*
 * Shows the profile ad purchase screen: a grid of paid duration options, two rows for the ad text
 * and its time label, a ttl line and a finish button. The fragment renders state and forwards
 * taps. Button and option clicks go to the presenter, which pushes values back through the
 * IProfileAdPurchaseView setters. The options adapter is created in onCreate, before any view
 * exists, and presenter.adapterCreated() then starts loading the options. onCreateView later
 * attaches that same adapter to the recycler and builds the two ProfileData rows in code at the
 * top of area_fields.
 */
package drug.vokrug.inner.subscription.presentation

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.views.profileData.impl.ProfileData
import drug.vokrug.views.profileData.impl.ProfileDataFuncMode
import drug.vokrug.views.profileData.impl.ProfileDataViewMode

class ProfileAdPurchaseFragment : BaseCleanFragment<IProfileAdPurchaseView, ProfileAdPurchasePresenter>(), IProfileAdPurchaseView {

    companion object {
        /**
         * Column counts for the option grid, picked once in onCreateView from the orientation at
         * that moment: 2 in portrait, 4 in any other orientation.
         */
        private const val spanCountPortrait = 2
        private const val spanCountLandscape = 4
    }

    /**
     * Built once in onCreate and reattached to every new view hierarchy. All the view fields are
     * nullable, and the setters use safe calls, so a setter called while a field is null does
     * nothing.
     */
    private var adapter: PurchaseOptionsViewAdapter? = null
    private var btnOk: Button? = null
    private var ttlView: TextView? = null
    private var textView: ProfileData? = null
    private var timeView: ProfileData? = null
    private var recycler: RecyclerView? = null
    private var areaFields: LinearLayout? = null

    private fun onFinishButtonClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        presenter?.clickOnFinishBtn()
    }

    private fun onPurchaseOptionClicked(purchaseOption: PurchaseOption) {
        presenter?.clickOnPurchaseOption(purchaseOption)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every tapped option is forwarded to the presenter, which decides whether the tap only
        // selects that option or buys it.
        adapter = PurchaseOptionsViewAdapter(context) { onPurchaseOptionClicked(it) }
        // Called after the adapter is assigned, so options the presenter delivers through
        // setPurchaseOptions find a non-null adapter.
        presenter?.adapterCreated()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.fragment_profile_ad_buying, container, false)
        areaFields = root?.findViewById(R.id.area_fields)
        ttlView = root?.findViewById(R.id.ttl)
        btnOk = root.findViewById(R.id.btn_ok)
        btnOk?.setOnClickListener { onFinishButtonClicked(it) }
        recycler = root.findViewById(R.id.recycler)
        recycler?.adapter = adapter
        // A zero change duration makes a change of selection redraw the cards at once, with no
        // change animation.
        recycler?.itemAnimator?.let { itemAnimator -> itemAnimator.changeDuration = 0 }
        // For example, a landscape device gets 4 columns and a portrait one gets 2.
        recycler?.layoutManager = GridLayoutManager(context,
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) spanCountPortrait else spanCountLandscape)
        // The rows are built only while the fragment has an activity. Otherwise timeView and
        // textView stay null, and setText, setTimeLabel and setIsAdTextVisible have no effect.
        activity?.let { activity ->
            val viewMode = ProfileDataViewMode.VERTICAL_ALTERNATIVE
            val funcMode = ProfileDataFuncMode.VIEW
            timeView = ProfileData(activity,
                    resources.getDrawable(R.drawable.ic_calendar),
                    "", "", "", null, null,
                    resources.getColor(R.color.profile_data_text_color),
                    resources.getColor(R.color.transparent),
                    resources.getColor(R.color.text_gray_a_bit_transparent),
                    resources.getColor(R.color.transparent),
                    false, Integer.MAX_VALUE, viewMode, funcMode)
            // Inserted at index 0, so it starts at the top of area_fields.
            areaFields?.addView(timeView, 0)
            textView = ProfileData(activity,
                    resources.getDrawable(R.drawable.ic_ad_text),
                    "", "", "", null, null,
                    resources.getColor(R.color.profile_data_text_color),
                    resources.getColor(R.color.transparent),
                    resources.getColor(R.color.text_gray_a_bit_transparent),
                    resources.getColor(R.color.transparent),
                    true, 3, viewMode, funcMode)
            // Also inserted at index 0, which pushes timeView down: the ad text row ends up above
            // the time row.
            areaFields?.addView(textView, 0)
        }

        return root
    }

    /**
     * Requires the host activity to be an AppCompatActivity; otherwise the cast throws.
     */
    override fun setActionBarTitle(value: String?) {
        (activity as AppCompatActivity).supportActionBar?.title = value
    }

    override fun setFinishBtnText(value: String?) {
        btnOk?.text = value
    }

    override fun setIsAdTextVisible(value: Boolean) {
        textView?.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun setIsTtlTextVisible(value: Boolean) {
        ttlView?.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * The selection is set before the list is submitted, so items bound for the new list read the
     * new selected position.
     */
    override fun setPurchaseOptions(value: List<PurchaseOption>, selectedPosition: Int) {
        adapter?.selectedPosition = selectedPosition
        adapter?.submitList(value)
    }

    override fun setText(value: String?) {
        // The ProfileData row gets refresh() after its content changes. setTimeLabel does the same
        // after changing the caption.
        textView?.content = value
        textView?.refresh()
    }

    override fun setTimeLabel(value: String?) {
        timeView?.caption = value
        timeView?.refresh()
    }

    override fun setTtl(value: String?) {
        ttlView?.text = value
    }

    /**
     * Each presenter gets its own new navigator instance.
     */
    override fun initPresenter(): ProfileAdPurchasePresenter {
        return ProfileAdPurchasePresenter(ProfileAdPurchaseNavigator())
    }
}
