/*
 * Builds a profile screen in code from four children: a full-screen reversed list of posts and
 * avatars, a badge view, a white bottom-sheet panel holding ProfileInfoView, and a bottom-aligned
 * "Show info" button. initView must run first, because every public setter goes through nullable
 * fields that only the init methods fill; before that, the setters do nothing. When scrolling is
 * enabled, touches on the list feed a gesture detector that swaps viewScrollState to
 * PostsScrollingState, and the button swaps it back to DefaultState. setContentVisibility turns
 * scrollEnabled and the sheet lock on or off together.
 */
package drug.vokrug.profile.presentation.my.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import drug.vokrug.activity.profile.photos.Photo
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.profile.R
import drug.vokrug.profile.presentation.my.ui.scrollstate.DefaultState
import drug.vokrug.profile.presentation.my.ui.scrollstate.IScrollState
import drug.vokrug.profile.presentation.my.ui.scrollstate.PostsScrollingState
import drug.vokrug.profile.presentation.my.ui.view.ProfileBadgeView
import drug.vokrug.profile.presentation.my.ui.view.gifts.PresentsView
import drug.vokrug.utils.Utils

@SuppressLint("ViewConstructor")
class ProfileView(context: Context) : CoordinatorLayout(context) {

    companion object {
        /**
         * Fixed view id given to the bottom-sheet panel in initContentView.
         */
        private const val PROFILE_INFO_ANCHOR_ID = 1000
    }

    /**
     * Created in initContentView and attached to profileContentView through its layout params.
     * setScrollEnabled locks it while scrolling is off, and it is cleared on detach.
     */
    private var behaviour: LockableBottomSheetBehavior<RelativeLayout>? = null

    private var postsAndAvatarsRecyclerView: RecyclerView? = null
    private var postsAndAvatarsRecyclerViewAdapter: PostsAndAvatarsRecyclerViewAdapter? = null
    private var showProfileContentButton: AppCompatButton? = null
    private var profileContentView: RelativeLayout? = null
    private var profileInfoView: ProfileInfoView? = null
    private var badgeView: ProfileBadgeView? = null

    /**
     * Shared gate for the touch listener, changeStateToPostsScrolling and the sheet lock. It
     * starts false, so taps and drags on the list change nothing until
     * setContentVisibility(View.VISIBLE).
     */
    private var scrollEnabled = false

    /**
     * Replaced with a new object on each transition rather than mutated; the type check in
     * changeStateToPostsScrolling relies on the class of this instance.
     */
    private var viewScrollState: IScrollState? = null

    fun initView() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.kama_design_profile_bg))

        // Children are drawn in the order they are added: list at the bottom, then the badge, then
        // the sheet, then the button on top.
        initRecycler()
        initBadgeView()
        initContentView()
        initShowProfileContentButton()

        // Applies the initial state without animation, so the first layout appears already in
        // place.
        changeStateToDefault(false)
    }

    private fun initRecycler() {
        postsAndAvatarsRecyclerView = RecyclerView(context)
        // With reverseLayout set to true, items stack from the bottom edge upward, so adapter
        // position 0 is the lowest row.
        postsAndAvatarsRecyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        postsAndAvatarsRecyclerView?.addItemDecoration(initDivider())
        postsAndAvatarsRecyclerViewAdapter = PostsAndAvatarsRecyclerViewAdapter()
        postsAndAvatarsRecyclerView?.adapter = postsAndAvatarsRecyclerViewAdapter

        val posts = getPostsGestureDetector()
        postsAndAvatarsRecyclerView?.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // While scrolling is disabled the detector gets no events at all, not even the
                // down event, so a gesture that began in that period is not tracked.
                if (scrollEnabled)
                    posts.onTouchEvent(event)
                // Returning false leaves the touch to the RecyclerView, so the list still scrolls
                // normally; the detector only observes.
                return false
            }
        })

        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        postsAndAvatarsRecyclerView!!.layoutParams = params
        addView(postsAndAvatarsRecyclerView!!)
    }

    private fun initDivider() : DividerItemDecoration {
        val decorator = CustomDividerItemDecoration(context)
        val colorDivider = ColorDrawable(Color.BLACK)
        // Bounds use the whole display width from system metrics, not this view's width, and a
        // height of 20 px.
        colorDivider.setBounds(0, 0, Resources.getSystem().displayMetrics.widthPixels, 20)
        decorator.setDrawable(colorDivider)
        return decorator
    }

    private fun getPostsGestureDetector() = GestureDetector(context,
        object : GestureDetector.OnGestureListener {
            override fun onShowPress(e: MotionEvent?) { }

            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                // A single tap on the list is also enough to enter posts scrolling.
                changeStateToPostsScrolling()
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
                // distanceY is the previous Y minus the current Y, so a negative value means the
                // finger moved down. For example, going from y=500 to y=520 gives -20 and triggers
                // the switch; upward drags change nothing.
                if (distanceY < 0) {
                    Log.e("distanceY", "$distanceY")
                    changeStateToPostsScrolling()
                }

                return false
            }

            override fun onDown(e: MotionEvent?) = true

            override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float) = false

            override fun onLongPress(e: MotionEvent?) { }
        }).apply {
            // With long press off, holding a finger still and then dragging is still reported
            // through onScroll.
            setIsLongpressEnabled(false)
        }

    private fun changeStateToPostsScrolling() {
        // Both guards matter: nothing happens while scrolling is disabled, and once in
        // PostsScrollingState the many onScroll events do not re-apply it.
        if (scrollEnabled && viewScrollState !is PostsScrollingState) {
            viewScrollState = PostsScrollingState()
            viewScrollState?.applyState(this)
        }
    }

    private fun initContentView() {
        profileContentView = RelativeLayout(context)
        profileContentView?.setBackgroundColor(Color.WHITE)
        profileContentView?.id = PROFILE_INFO_ANCHOR_ID

        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        behaviour = LockableBottomSheetBehavior()
        behaviour?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (profileContentView != null && postsAndAvatarsRecyclerView != null) {
                    badgeView?.let {
                        val badgeBottomMargin = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_badge_margin).toFloat()
                       // Keeps the badge riding above the sheet's top edge. For example, with
                       // sheet y=800, badge height 100 and margin 20: at slideOffset 0 the badge
                       // sits at 680, leaving a 20 px gap above the sheet; at slideOffset 1 it
                       // sits at 800.
                       it.translationY = profileContentView!!.y - (it.measuredHeight + badgeBottomMargin) * (1-slideOffset)
                    }
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) { }
        })
        // Setting the behaviour in the layout params is what makes this panel act as a bottom
        // sheet inside the CoordinatorLayout.
        params.behavior = behaviour

        profileContentView?.layoutParams = params
        addView(profileContentView!!)


        profileInfoView = ProfileInfoView(context)
        profileInfoView!!.initView()
        val infoParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        profileInfoView?.layoutParams = infoParams

        profileContentView?.run {
            addView(profileInfoView!!)
        }
    }

    private fun initBadgeView() {
        badgeView = ProfileBadgeView(context)
        badgeView!!.initViews()
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Uses the same margin dimension that onSlide subtracts when placing the badge.
        params.leftMargin = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_badge_margin)
        badgeView!!.layoutParams = params

        addView(badgeView!!)
    }

    private fun initShowProfileContentButton() {
        showProfileContentButton = AppCompatButton(context)
        showProfileContentButton!!.text = "Show info"
        showProfileContentButton!!.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                changeStateToDefault(true)
            }
        })
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Pins the button to the bottom edge; it is added last, so it is drawn over the sheet.
        params.gravity = Gravity.BOTTOM
        showProfileContentButton!!.layoutParams = params
        addView(showProfileContentButton!!)
    }

    private fun changeStateToDefault(withAnimation: Boolean) {
        // A new DefaultState is built and applied even when the view is already in that state, so
        // every button press re-runs the transition.
        viewScrollState = DefaultState()
        viewScrollState?.applyState(this, withAnimation)
    }

    fun setProfile(profile: CurrentUserInfo) {
        profileInfoView?.setProfile(profile)
        badgeView?.setupBadgeView(profile)
    }

    fun setUserPhotos(photos: List<Photo>) {
        postsAndAvatarsRecyclerViewAdapter?.setPhotos(photos)
    }

    fun getBehaviour(): BottomSheetBehavior<RelativeLayout>? {
        return behaviour
    }

    fun getRecyclerView(): RecyclerView? {
        return postsAndAvatarsRecyclerView
    }

    fun getButton(): View? {
        return showProfileContentButton
    }

    fun setLoaderVisibility(visibility: Int) {
        profileInfoView?.setLoaderVisibility(visibility)
    }

    fun setAddPhotoInPhotoPagerClickListener(listener: OnClickListener) {
        postsAndAvatarsRecyclerViewAdapter?.setAddPhotoInPhotoPagerClickListener(listener)
    }

    fun setPhotoClickListener(listener: PostsAndAvatarsRecyclerViewAdapter.PhotoClickListener) {
        postsAndAvatarsRecyclerViewAdapter?.setPhotoClickListener(listener)
    }

    fun setOnShareProfileButtonClickListener(listener: OnClickListener) {
        profileInfoView?.setOnShareProfileButtonClickListener(listener)
    }

    fun setContentVisibility(visibility: Int) {
        profileInfoView?.setContentVisibility(visibility)
        badgeView?.visibility = visibility

        // VISIBLE unlocks the sheet and enables gesture switching; both INVISIBLE and GONE fall
        // into the else branch and lock it.
        if (visibility == View.VISIBLE) {
            setScrollEnabled(true)
            postsAndAvatarsRecyclerViewAdapter?.setContentVisible(true)
        }
        else {
            setScrollEnabled(false)
            postsAndAvatarsRecyclerViewAdapter?.setContentVisible(false)
        }
    }

    fun setOnBadgeClickListener(listener: OnClickListener) {
        // Replaces any earlier click listener on the badge. On each click the dot is hidden before
        // the caller's listener runs.
        badgeView?.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                badgeView?.setDotVisibility(View.GONE)
                listener.onClick(view)
            }
        })
    }

    fun setOnStatusClickListener(listener: OnClickListener) {
        profileInfoView?.setOnStatusClickListener(listener)
    }

    fun setOnPresentClickListener(listener: PresentsView.PresentClickListener) {
        profileInfoView?.setOnPresentClickListener(listener)
    }

    fun setBadgeVisibility(visibility: Int) {
        badgeView?.visibility = visibility
    }

    fun setBadgeDefaultTranslation(marginTop: Float) {
        // Example: marginTop 900, badge button size 120, margin 20 and status bar 60 give a
        // translation of 700.
        badgeView?.translationY = marginTop - resources.getDimensionPixelSize(R.dimen.kama_design_profile_badge_button_size) -
                resources.getDimensionPixelSize(R.dimen.kama_design_profile_badge_margin) - Utils.getStatusBarHeight(context)
    }

    private fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
        // The lock is the inverse of enabled, so the sheet is locked exactly when scrolling is
        // off.
        behaviour?.setLocked(!enabled)
    }

    fun setVipClickListener(listener: OnClickListener) {
        profileInfoView?.setVipClickListener(listener)
    }

    fun setBuyCoinsClickListener(listener: OnClickListener) {
        profileInfoView?.setBuyCoinsClickListener(listener)
    }

    fun setOnAboutClickListener(listener: OnClickListener) {
        profileInfoView?.setOnAboutClickListener(listener)
    }

    fun setOnAboutFieldClickListener(listener: OnClickListener) {
        profileInfoView?.setOnInfoFieldClickListener(listener)
    }

    fun setOnNicknameClickListener(listener: OnClickListener) {
        profileInfoView?.setOnNicknameClickListener(listener)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        postsAndAvatarsRecyclerView = null
        showProfileContentButton = null
        behaviour = null
        // The adapter is released before its reference is dropped. profileContentView and
        // profileInfoView are not cleared here, but setters that go through the nulled fields do
        // nothing after detach.
        postsAndAvatarsRecyclerViewAdapter?.release()
        postsAndAvatarsRecyclerViewAdapter = null
        badgeView = null
    }
}
