/*
 * Builds the profile's info panel as a RelativeLayout stacked from code-created blocks. The blocks
 * run top to bottom: user info, status, store, counters, about and presents, each anchored BELOW
 * the one before by view id. A progress loader is centred over them. initView must run before any
 * setter, because every setter reaches its block through a nullable field and does nothing while
 * that field is null. setProfile spreads one CurrentUserInfo across all blocks, and the listener
 * setters pass clicks through to the matching block.
 */
package drug.vokrug.profile.presentation.my.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.profile.R
import drug.vokrug.profile.presentation.my.ui.view.ProfileUserInfoBlockView
import drug.vokrug.profile.presentation.my.ui.view.StatusView
import drug.vokrug.profile.presentation.my.ui.view.about.AboutBlockView
import drug.vokrug.profile.presentation.my.ui.view.counters.CountersView
import drug.vokrug.profile.presentation.my.ui.view.gifts.PresentsView
import drug.vokrug.profile.presentation.my.ui.view.store.ProfileStoreBlockView
import java.util.TreeSet

class ProfileInfoView(context: Context) : RelativeLayout(context) {

    private var profileUserInfoBlockView: ProfileUserInfoBlockView? = null
    private var statusBlock: StatusView? = null
    private var countersBlock: CountersView? = null
    private var aboutBlock: AboutBlockView? = null
    private var presentsView: PresentsView? = null
    private var loaderView: ProgressBar? = null
    private var storeBlock: ProfileStoreBlockView? = null

    /**
     * Creates and adds each block once, so calling it twice would add a second copy of every
     * block. RelativeLayout resolves BELOW rules after all children are added, so the add order
     * does not affect placement.
     */
    fun initView() {
        isClickable = true

        initProfileUserInfoBlockView()
        initStatusBlock()
        initStoreBlock()
        initCountersBlock()
        initAboutBlock()
        initPresents()
        initLoader()
    }

    /**
     * Only the loader, presents, status and user-info references are cleared. After detaching,
     * setters aimed at those blocks do nothing, while the counters, store and about blocks can
     * still be updated.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loaderView = null
        presentsView = null
        statusBlock = null
        profileUserInfoBlockView = null
    }

    fun setBuyCoinsClickListener(listener: OnClickListener) {
        storeBlock?.setBuyCoinsClickListener(listener)
    }

    /**
     * The loader is left out, and the presents block is shown here even when setProfile hid it for
     * having no presents.
     */
    fun setContentVisibility(visibility: Int) {
        statusBlock?.visibility = visibility
        presentsView?.visibility = visibility
        profileUserInfoBlockView?.visibility = visibility
        countersBlock?.visibility = visibility
        storeBlock?.visibility = visibility
        aboutBlock?.visibility = visibility
    }

    fun setLoaderVisibility(visibility: Int) {
        loaderView?.visibility = visibility
    }

    fun setOnAboutClickListener(listener: OnClickListener) {
        aboutBlock?.setOnInfoClickListener(listener)
    }

    fun setOnInfoFieldClickListener(listener: OnClickListener) {
        aboutBlock?.setOnInfoFieldClickListener(listener)
    }


    fun setOnNicknameClickListener(listener: OnClickListener) {
        profileUserInfoBlockView?.setOnNicknameClickListener(listener)
    }

    fun setOnPresentClickListener(listener: PresentsView.PresentClickListener) {
        presentsView?.setOnPresentClickListener(listener)
    }

    fun setOnShareProfileButtonClickListener(listener: OnClickListener) {
        profileUserInfoBlockView?.setOnShareProfileButtonClickListener(listener)
    }

    fun setOnStatusClickListener(listener: OnClickListener) {
        statusBlock?.setOnClickListener(listener)
    }

    /**
     * Each call overwrites what every block shows, so it can be repeated whenever the profile
     * changes.
     */
    fun setProfile(profile: CurrentUserInfo) {
        profileUserInfoBlockView?.setProfile(profile)
        statusBlock?.setProfile(profile)
        countersBlock?.setCounters(profile)

        // An empty presents collection hides the whole block instead of drawing an empty list.
        if (profile.presents.isEmpty()) {
            presentsView?.visibility = GONE
        } else {
            presentsView?.visibility = VISIBLE
            // Copying into a TreeSet sorts the presents by their natural order, which requires
            // PresentInfo to be Comparable, or a ClassCastException is thrown. It also drops
            // presents that compare as equal.
            presentsView?.setPresents(TreeSet(profile.presents))
        }

        storeBlock?.setUserIsVip(profile.isVip)
        // TextUtils.isEmpty is true for both null and "", so a missing or blank about text gets
        // the empty-state color.
        aboutBlock?.setInfoTextColor(
            if(TextUtils.isEmpty(profile.about))
                ContextCompat.getColor(context, R.color.kd_profile_block_about_empty)
            else ContextCompat.getColor(context, R.color.kama_design_profile_block_title_alpha))

        // The fixed placeholder string stands in for a missing about text. The !! is reached only
        // when about is non-null and non-empty.
        aboutBlock?.setInfoText(if(TextUtils.isEmpty(profile.about))
            "\u0427\u0435\u043c \u0432\u044b \u0443\u0432\u043b\u0435\u043a\u0430\u0435\u0442\u0435\u0441\u044c, \u0447\u0442\u043e \u0432\u0430\u0441 \u043f\u0440\u0438\u0432\u043b\u0435\u043a\u0430\u0435\u0442 \u0432 \u0434\u0440\u0443\u0433\u0438\u0445 \u043b\u044e\u0434\u044f\u0445? \u0420\u0430\u0441\u0441\u043a\u0430\u0436\u0438\u0442\u0435 \u043e \u0441\u0435\u0431\u0435, \u0447\u0442\u043e\u0431\u044b \u043d\u0430\u0439\u0442\u0438 \u043d\u043e\u0432\u044b\u0445 \u0434\u0440\u0443\u0437\u0435\u0439"
        else profile.about!!)

        aboutBlock?.setFields(profile)
    }

    fun setVipClickListener(listener: OnClickListener) {
        storeBlock?.setVipClickListener(listener)
    }

    private fun initAboutBlock() {
        aboutBlock = AboutBlockView(context)
        // This id is the anchor for the presents block below it.
        aboutBlock?.setId(ID_BLOCK_ABOUT)
        aboutBlock?.setTitle("\u041e \u0441\u0435\u0431\u0435")
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Sits under the counters block, with side and bottom margins but no top margin.
        layoutParams.addRule(BELOW, ID_BLOCK_COUNTERS)
        val margin = resources.getDimensionPixelSize(R.dimen.kama_design_profile_block_info_margin)
        layoutParams.setMargins(margin, 0, margin, margin)
        aboutBlock?.setLayoutParams(layoutParams)
        addView(aboutBlock)
    }

    private fun initCountersBlock() {
        countersBlock = CountersView(context)
        // Anchors the about block, and in turn sits under the store block without margins.
        countersBlock?.setId(ID_BLOCK_COUNTERS)
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(BELOW, ID_BLOCK_STORE)
        countersBlock?.setLayoutParams(layoutParams)
        addView(countersBlock)
    }

    private fun initLoader() {
        loaderView = ProgressBar(context)
        // Starts hidden, and only setLoaderVisibility changes its visibility.
        loaderView?.visibility = View.GONE
        val colorStateList = ColorStateList.valueOf(Color.BLUE)
        loaderView?.setIndeterminateTintList(colorStateList)
        loaderView?.isIndeterminate = false
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Centred in the whole layout, so when shown it draws over the blocks instead of joining
        // the vertical chain.
        layoutParams.addRule(CENTER_IN_PARENT)
        loaderView?.setLayoutParams(layoutParams)
        addView(loaderView!!)
    }

    private fun initPresents() {
        presentsView = PresentsView(context)
        presentsView?.setId(ID_BLOCK_PRESENTS)
        presentsView?.setTitle("\u041c\u043e\u0438 \u043f\u043e\u0434\u0430\u0440\u043a\u0438")
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(BELOW, ID_BLOCK_ABOUT)
        presentsView?.setLayoutParams(layoutParams)
        addView(presentsView)
    }

    private fun initProfileUserInfoBlockView() {
        // The top block has no BELOW rule, so it aligns to the parent's top edge. It takes the
        // shared margin on all four sides.
        profileUserInfoBlockView = ProfileUserInfoBlockView(context)
        profileUserInfoBlockView?.setId(ID_BLOCK_USER)
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val margin = resources.getDimensionPixelSize(R.dimen.kama_design_profile_block_info_margin)
        layoutParams.setMargins(margin, margin, margin, margin)
        profileUserInfoBlockView?.setLayoutParams(layoutParams)
        addView(profileUserInfoBlockView)
    }

    private fun initStatusBlock() {
        // Sits directly under the user block, and anchors the store block.
        statusBlock = StatusView(context)
        statusBlock?.setId(ID_BLOCK_STATUS)
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(BELOW, ID_BLOCK_USER)
        val margin = resources.getDimensionPixelSize(R.dimen.kama_design_profile_block_info_margin)
        layoutParams.setMargins(margin, 0, margin, margin)
        statusBlock?.setLayoutParams(layoutParams)
        addView(statusBlock)
    }

    private fun initStoreBlock() {
        storeBlock = ProfileStoreBlockView(context)
        storeBlock?.setId(ID_BLOCK_STORE)
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val margin = resources.getDimensionPixelSize(R.dimen.kama_design_profile_block_info_margin)
        layoutParams.setMargins(margin, 0, margin, margin)
        // Sits under the status block, and anchors the counters block. Calling setMargins before
        // addRule gives the same result.
        layoutParams.addRule(BELOW, ID_BLOCK_STATUS)
        storeBlock?.setLayoutParams(layoutParams)
        addView(storeBlock)
    }

    /**
     * View ids for the blocks, referenced by the BELOW rules. They must stay distinct among this
     * layout's children for the chain to resolve.
     */
    companion object {
        private const val ID_BLOCK_USER = 200
        private const val ID_BLOCK_STATUS = 201
        private const val ID_BLOCK_COUNTERS = 202
        private const val ID_BLOCK_ABOUT = 203
        private const val ID_BLOCK_PRESENTS = 204
        private const val ID_BLOCK_STORE = 205
    }
}
