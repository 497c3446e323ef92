/*
 * Hosts the main tab screen. It supplies a bottom bar of tab icons to the shared UI provider and
 * sends icon clicks to MainTabsPresenter. The presenter then drives content switching, icon tint
 * animation, the slide-in menu and the main button animation. Tabs may arrive before or after the
 * bottom bar content is created, and whichever comes second calls populateTabs. Bottom bar
 * transformations rescale each icon by its distance from the transformation circle, and tab
 * switches publish a translucent bar color through colors.
 */
package drug.vokrug.saa.presentation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.HasAndroidInjector
import drug.vokrug.BottomBarTransformation
import drug.vokrug.CommonBtnState
import drug.vokrug.IBottomBarUIConsumer
import drug.vokrug.ICommonUIProvider
import drug.vokrug.R
import drug.vokrug.TransformableView
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.createColorAnimator
import drug.vokrug.getAttrColor
import drug.vokrug.notification.presentation.view.NotificationCenterMainFragment
import drug.vokrug.px
import drug.vokrug.storeToComposite
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Random
import javax.inject.Inject

class MainTabsFragment : BaseCleanFragment<MainTabsFragment, MainTabsPresenter>(), IBottomBarUIConsumer,
    HasAndroidInjector {

    @Inject
    lateinit var provider: ICommonUIProvider

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Fragment>

    private var tabs: List<Tab> = emptyList()
    private var tabsView: TransformableView? = null

    /**
     * Maps each tab to its icon view in insertion order. It is rebuilt by populateTabs and read by
     * animateIconColors.
     */
    private val tabsIcons: MutableMap<Tab, ImageView> = LinkedHashMap()
    private var selectedTabColor: Int = 0
    private var nonSelectedTabColor: Int = 0

    /**
     * Emits pairs of bar color and animation duration. A PublishSubject keeps no last value, so
     * only subscribers present at emission receive a color.
     */
    private val colors: PublishSubject<Pair<Int, Long>> = PublishSubject.create()

    override fun androidInjector(): AndroidInjector<Any> {
        @Suppress("UNCHECKED_CAST")
        return injector as AndroidInjector<Any>
    }

    /**
     * Injection happens before super.onAttach so provider is set before the presenter is built.
     * The two tint colors read here are the endpoints used by animateIconColors.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        selectedTabColor = context.getAttrColor(R.attr.themePrimary)
        nonSelectedTabColor = ContextCompat.getColor(context, R.color.white_saturate2)
        super.onAttach(context)
    }

    override fun initPresenter(): MainTabsPresenter {
        return MainTabsPresenter(provider)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tabs, container, false)
    }

    override fun createBottomBarContent(inflater: LayoutInflater, container: ViewGroup?): TransformableView {
        val content = inflater.inflate(R.layout.main_tabs, container, false)
        tabsView = object : TransformableView {
            override val view: View
                get() = content

            override fun listenTransformations(transformations: Flowable<List<BottomBarTransformation.Transformation>>) {

                // The padding widens the circle's radius so icons start shrinking slightly before
                // the edge reaches them. It falls back to 0 when the fragment has no context.
                val transformPadding = context?.px(24) ?: 0
                val rect = Rect()
                transformations
                    .flatMapIterable { it }
                    .subscribe {
                        for (i in 0 until (content as ViewGroup).childCount) {
                            val child = content.getChildAt(i)
                            rect.set(child.left, (content.parent as View).top, child.right, (content.parent as View).bottom)
                            val distance =
                                Math.hypot((rect.centerX() - it.x0).toDouble(), (rect.centerY() - it.y0).toDouble())
                        
                            val targetDistance =
                                Math.hypot((rect.centerX() - it.x1).toDouble(), (rect.centerY() - it.y1).toDouble())
                        
                            // Scale is the nearer of the start and target centers' distances
                            // divided by (r + padding), clamped to 0.5..1. With r + padding = 160
                            // and a nearest distance of 120, the scale is 0.75. Any icon at 160 or
                            // farther keeps full size.
                            val scale = Math.min(1.0f,
                                Math.max(0.5f,
                                    Math.min(distance.toFloat() / (it.r + transformPadding),
                                        targetDistance.toFloat() / (it.r + transformPadding))
                                )
                            )
                            // Pivot at bottom center, so a shrinking icon stays anchored to the
                            // bar's base.
                            child.pivotX = (child.right - child.left) / 2f
                            child.pivotY = child.bottom.toFloat()
                            Log.e("MainTabs",
                                "setting scale $scale for view $child (rect: $rect) (distance: $distance), (targetDistance: ${it.r + transformPadding})")
                            child.scaleX = scale
                            child.scaleY = scale
                        }
                    }
                    .storeToComposite(onCreateSubscription)
            }
        }
        // Covers setTabs having run before the bottom bar existed. Otherwise setTabs populates the
        // icons itself once tabs arrive.
        if (tabs.isNotEmpty()) {
            populateTabs()
        }
        return tabsView!!
    }

    override fun getBottomBarColor(): Observable<Pair<Int, Long>> {
        return colors
    }

    /**
     * Requires tabsView to be created. It removes old icons and map entries first, so repeated
     * calls don't duplicate tabs.
     */
    private fun populateTabs() {
        tabsView!!.view.findViewById<LinearLayout>(R.id.tabs_container).removeAllViews()
        tabsIcons.clear()
        val map = tabs.map { tab ->
            val view = AppCompatImageView(requireContext())
            view.setImageResource(tab.icon)
            view.scaleType = ImageView.ScaleType.CENTER
            // Every icon starts with the non-selected tint. The selected tint is applied later by
            // animateIconColors.
            ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(context!!.resources.getColor(R.color.white_saturate2)))
            view.setOnClickListener {
                presenter?.clickOn(tab)
            }
            // Zero width with weight 1 gives each tab an equal share. animateMainBtn relies on
            // this when it divides the bar width by childCount.
            view.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            tabsView!!.view.findViewById<ViewGroup>(R.id.tabs_container).addView(view)
            return@map tab to view
        }.toMap()
        tabsIcons.putAll(map)

        // The initial tab is requested only after tabsIcons is filled, so any tint or button
        // animation it triggers can find the icons.
        presenter?.let {
            it.switchToInitTab()
        }
    }

    /**
     * Each call also replaces the notification fragment in fl_relax_dialogs with a new instance.
     */
    fun setTabs(tabs: List<Tab>) {
        this.tabs = tabs
        if (tabsView != null) {
            populateTabs()
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_relax_dialogs, NotificationCenterMainFragment.create())
            .commit()
    }

    override fun onStart() {
        super.onStart()
        val menuContainer = requireView().findViewById<FrameLayout>(R.id.menu_container)
        // The menu's width is known only after layout, so a one-shot pre-draw listener moves the
        // menu left by its full width. This hides it off-screen on every start.
        menuContainer.viewTreeObserver?.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    menuContainer.translationX = -menuContainer.width.toFloat()
                    menuContainer.viewTreeObserver?.removeOnPreDrawListener(this)
                    return true
                }
            })
    }


    private val switchDuration = 400L

    /**
     * The current tint's default color is the starting point, falling back to the non-selected
     * color. Only icons whose color actually changes are animated.
     */
    internal fun animateIconColors(tab: Tab) {
        tabsIcons.forEach { (curTab, view) ->
            val old = ImageViewCompat.getImageTintList(view)?.defaultColor ?: nonSelectedTabColor
            val new = if (tab == curTab) selectedTabColor else nonSelectedTabColor
            if (old != new) {
                val animator = createColorAnimator(old, new) { color -> ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color)) }
                animator.duration = switchDuration
                animator.start()
            }
        }
    }

    internal fun switchContentTo(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.content_container, fragment)
            .commit()
    }

    internal fun showMenu() {
        requireView().findViewById<FrameLayout>(R.id.menu_container)
            .animate()
            .setDuration(switchDuration)
            .translationX(0f)
    }

    /**
     * Slides the menu back to minus its current width, the same hidden position that onStart sets.
     */
    internal fun hideMenu() {
        requireView().findViewById<FrameLayout>(R.id.menu_container)
            ?.animate()
            ?.setDuration(switchDuration)
            ?.translationX(-requireView().findViewById<FrameLayout>(R.id.menu_container).width.toFloat())
    }

    /**
     * If the bar has not been laid out yet (width 0), the call is retried on the next view post.
     * Example: a width of 1000 with 4 children gives w = 250, so the tab at index 2 is centered at
     * x = 625. y sits 8 px-converted units above the bar's parent top.
     */
    internal fun animateMainBtn(tab: Tab) {
        val fabContainer = tabsView?.view
        if (fabContainer != null && fabContainer.width > 0) {
            val w = fabContainer.width / (fabContainer as ViewGroup).childCount
            val x = w * tabs.indexOf(tab) + w / 2
            val y = (fabContainer.parent as View).top - requireContext().px(8)
            val color = if (Random().nextBoolean()) requireContext().getAttrColor(R.attr.themePrimary) else Color.WHITE
            provider.animateMainBtn(
                CommonBtnState(
                    centerX = x,
                    centerY = y,
                    color = color,
                    icon = tab.icon,
                    size = CommonBtnState.Size.L
                ), switchDuration
            )
            // Menu tabs leave the bar color unchanged. Content tabs publish black at alpha 0x7F
            // for dark content and white at alpha 0x7F otherwise, with the same duration as the
            // button animation.
            if (!tab.menu) {
                val c = tab.content!! // must be not-menu tab
                val light = if (c.dark) 0x00 else 0xFF
                colors.onNext(Color.argb(0x7F, light, light, light) to switchDuration)
            }
        } else {
            view?.post {
                animateMainBtn(tab)
            }
        }
    }
}
