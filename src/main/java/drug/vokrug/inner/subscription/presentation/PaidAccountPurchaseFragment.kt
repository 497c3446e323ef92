/*
 * Shows the paid account purchase screen: background, titles, user id, a two-column grid of
 * purchase options, a support link and a finish button. Clicks go to PaidAccountPurchasePresenter,
 * which is built from the subscription id in the arguments, and the presenter fills the screen
 * through the IPaidAccountPurchaseView setters. The options adapter is made in onCreate and
 * attached to the grid in onCreateView. Views stay null until onCreateView, so setters called
 * before then do nothing, except setSupportActionVisible.
 */
package drug.vokrug.inner.subscription.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.image.ImageUtils
import drug.vokrug.inner.subscription.domain.InnerSubscriptionUseCases
import drug.vokrug.messaging.chat.navigator.ISupportNavigator

class PaidAccountPurchaseFragment : BaseCleanFragment<IPaidAccountPurchaseView, PaidAccountPurchasePresenter>(), IPaidAccountPurchaseView {

    companion object {

        private const val BUNDLE_SUBSCRIPTION_ID = "drug.vokrug.inner.subscription.presentation.BUNDLE_SUBSCRIPTION_ID"
        /**
         * Number of option columns in the grid.
         */
        private const val DEFAULT_SPAN_COUNT = 2

        @JvmStatic
        fun create(subscriptionId: Long?): PaidAccountPurchaseFragment =
            PaidAccountPurchaseFragment().apply {
                arguments = Bundle().apply {
                    putLong(BUNDLE_SUBSCRIPTION_ID, subscriptionId ?: 0)
                }
            }
    }

    private var background: ImageView? = null
    private var screenTitle: TextView? = null
    private var title: TextView? = null
    private var userIdTitle: TextView? = null
    private var subtitle: TextView? = null
    private var adapter: PurchaseOptionsViewAdapter? = null
    private var recycler: RecyclerView? = null
    private var btnOk: Button? = null

    /**
     * lateinit, so setSupportActionVisible throws if called before onCreateView has run.
     */
    private lateinit var supportViewGroup: Group

    private var subscriptionId: Long = 0
    /**
     * The !! throws NullPointerException while the fragment is built if the use cases are missing.
     */
    private val innerSubscriptionUseCases: InnerSubscriptionUseCases = Components.getInnerSubscriptionUseCases()!!
    private val supportNavigator: ISupportNavigator = Components.getSupportNavigator()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the id is set for initPresenter, which passes it to the
        // presenter.
        subscriptionId = arguments?.getLong(BUNDLE_SUBSCRIPTION_ID) ?: 0
        super.onCreate(savedInstanceState)
        adapter = PurchaseOptionsViewAdapter(context) { presenter?.clickOnPurchaseOption(it) }
        // Tells the presenter the adapter now exists, so it can send the options.
        presenter?.adapterCreated()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.activity_request_pay_account, container, false).apply {
            screenTitle = findViewById(R.id.label_screen_title)
            title = findViewById(R.id.label_title)
            userIdTitle = findViewById(R.id.label_user_id)
            subtitle = findViewById(R.id.label_subtitle)
            this@PaidAccountPurchaseFragment.background = findViewById(R.id.background)
            btnOk = findViewById(R.id.btn_subscribe)
            btnOk?.setOnClickListener { presenter?.clickOnFinishBtn() }
            supportViewGroup = findViewById(R.id.support_group)
            // With no context the icon keeps the image from the layout, without the white tint.
            this@PaidAccountPurchaseFragment.context?.let {
                AppCompatResources.getDrawable(it, R.drawable.ic_support_message)?.let { drawable ->
                    ImageUtils.setTint(drawable, ContextCompat.getColor(it, R.color.white))
                    findViewById<ImageView>(R.id.support_icon).setImageDrawable(drawable)
                }
            }
            findViewById<View>(R.id.support_wrapper).setOnClickListener { presenter?.clickOnSupport() }
            recycler = findViewById<RecyclerView>(R.id.recycler)?.apply {
                adapter = this@PaidAccountPurchaseFragment.adapter
                // Zero-length change animations let a selection change redraw at once, with no
                // crossfade.
                itemAnimator?.changeDuration = 0
                layoutManager = GridLayoutManager(requireContext(), DEFAULT_SPAN_COUNT)
            }
        }
        return view
    }

    override fun initPresenter(): PaidAccountPurchasePresenter {
        return PaidAccountPurchasePresenter(
            PaidAccountPurchaseNavigator(),
            subscriptionId,
            supportNavigator,
            innerSubscriptionUseCases
        )
    }

    override fun setBackgroundDrawable(value: Int) {
        try {
            // The drawable is resolved from a resource id, so value must be a drawable resource.
            background?.setImageDrawable(AppCompatResources.getDrawable(requireContext(), value))
        } catch (e: OutOfMemoryError) {
            background?.setBackgroundColor(Color.BLACK)
            CrashCollector.logException(e)
        }
    }

    override fun setFinishBtnText(value: String?) {
        btnOk?.text = value
    }

    override fun setPurchaseOptions(value: List<PurchaseOption>, selectedPosition: Int) {
        // Set before the list is submitted so rows bound from the new list use the new selection.
        adapter?.selectedPosition = selectedPosition
        adapter?.submitList(value)
    }

    override fun setScreenTittleText(value: String?) {
        screenTitle?.text = value
    }

    override fun setSubtitleText(value: String?) {
        subtitle?.text = value
    }

    override fun setSupportActionVisible(visible: Boolean) {
        supportViewGroup.isVisible = visible
    }

    override fun setTitleText(value: String?) {
        title?.text = value
    }

    override fun setUserId(value: Long) {
        userIdTitle?.text = "id: $value"
    }
}
