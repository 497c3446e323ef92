/*
 * Shows the notification center screen: a header with the user's avatar, nick and VIP text, plus
 * shortcut icons whose clicks go to the presenter, and three horizontal lists (shop, game, common)
 * whose contents the presenter pushes through the update methods. Each list has a matching
 * floating button view, and both start off-screen. The show animation slides each list in from the
 * right while its floating button flies up from below to the list's first item and then hands over
 * to that item; the hide animation sends them back out. elementsAreVisible records which state was
 * last requested, so the toggle button and the delayed visibility hint agree on which animation
 * comes next. screenSize is filled in onViewCreated, and both animations depend on it.
 */
package drug.vokrug.notification.presentation.view

import android.animation.Animator
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.content.IContentViewModel
import drug.vokrug.content.NotificationType
import drug.vokrug.contentlist.presentation.delegateadapter.NativeInnerContentDelegate
import drug.vokrug.contentlist.presentation.delegateadapter.NotificationGameDelegate
import drug.vokrug.contentlist.presentation.delegateadapter.NotificationShopDelegate
import drug.vokrug.notification.R
import drug.vokrug.notification.domain.INotificationCenterUseCases
import drug.vokrug.notification.presentation.presenter.NotificationCenterMainPresenter
import drug.vokrug.notification.presentation.view.delegateadapter.NotificationButtonDelegate
import drug.vokrug.notification.presentation.view.delegateadapter.NotificationGroupDelegate
import drug.vokrug.px
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User
import javax.inject.Inject

/**
 * Acts as the INotificationCenterMainView that NotificationCenterMainPresenter drives: the
 * presenter calls showUser and the update methods, and the fragment forwards header clicks back to
 * it.
 */
class NotificationCenterMainFragment
    : BaseCleanFragment<INotificationCenterMainView, NotificationCenterMainPresenter>()
    , INotificationCenterMainView {

    // View lookups of fragment_notifycenter_main
    private val image_qrcode get() = requireView().findViewById<ImageView>(R.id.image_qrcode)
    // Each getter in this block runs findViewById on every access instead of caching. requireView
    // throws IllegalStateException when there is no view, so these getters may only be read while
    // the view exists.
    private val image_share get() = requireView().findViewById<ImageView>(R.id.image_share)
    private val image_help get() = requireView().findViewById<ImageView>(R.id.image_help)
    private val image_settings get() = requireView().findViewById<ImageView>(R.id.image_settings)
    private val image_bookmark get() = requireView().findViewById<ImageView>(R.id.image_bookmark)
    private val image_avatar get() = requireView().findViewById<ImageView>(R.id.image_avatar)
    private val text_nickname get() = requireView().findViewById<TextView>(R.id.text_nickname)
    private val text_vip get() = requireView().findViewById<TextView>(R.id.text_vip)
    private val button_show get() = requireView().findViewById<View>(R.id.button_show)
    private val recycler_shop_notifications get() = requireView().findViewById<RecyclerView>(R.id.recycler_shop_notifications)
    private val recycler_game_notifications get() = requireView().findViewById<RecyclerView>(R.id.recycler_game_notifications)
    private val recycler_common_notifications get() = requireView().findViewById<RecyclerView>(R.id.recycler_common_notifications)
    // Floating copies of the notification buttons. onViewCreated parks them below the screen, and
    // the fly animations move them.
    private val shop_notify_fly get() = requireView().findViewById<NotificationButtonView>(R.id.shop_notify_fly)
    private val game_notify_fly get() = requireView().findViewById<NotificationButtonView>(R.id.game_notify_fly)
    private val common_notify_fly get() = requireView().findViewById<NotificationButtonView>(R.id.common_notify_fly)

    companion object {
        @JvmStatic
        fun create() = NotificationCenterMainFragment()

        @JvmStatic
        var TAG: String = NotificationCenterMainFragment::class.java.simpleName

        const val ALPHA_VISIBLE = 1.0f
        const val ALPHA_INVISIBLE = 0.0f
        const val NO_SCALE = 1.0f
        // The floating button shrinks to this scale while flying away on hide, and show restores
        // NO_SCALE.
        const val SCALE_DOWN_ON_FLY = 0.3f

        // Top margins given, through px, to each list's NotificationButtonDelegate.
        const val GAME_NOTIFY_BUTTON_TOP_MARGIN_DP = 28
        const val SHOP_NOTIFY_BUTTON_TOP_MARGIN_DP = 16
        const val COMMON_NOTIFY_BUTTON_TOP_MARGIN_DP = 10

        const val ANIMATION_DURATION_MS = 1000L
        // The first show after view creation waits half the animation duration, which is 500 ms.
        const val SHOW_ANIM_DELAY_MS = ANIMATION_DURATION_MS / 2

        // X_START_MARGIN is the x where a shown list and its floating button end up. The offsets
        // put hidden views 100 past the right and bottom edges; on a 1080×1920 screen a hidden
        // list sits at x 1180 and a hidden floating button at y 2020.
        const val X_START_MARGIN = 10
        const val X_SCREEN_OFFSET = 100
        const val Y_SCREEN_OFFSET = 100
        // Adapter position of the item the floating button hands over to. findViewByPosition
        // returns null when that position is not laid out, for example when the list is empty.
        const val NOTIFY_BUTTON_POSITION_IN_LIST = 0
    }

    @Inject
    lateinit var notificationCenterUseCases: INotificationCenterUseCases

    // Passed to all three LinearLayoutManagers. Nothing here changes it, so the lists stay in
    // normal order.
    private var reverseLayout = false
    // Display size in pixels. It is filled in onViewCreated and read there and by the hide
    // animation to place views off-screen.
    private val screenSize: Point = Point()
    // True after a show has been started and not yet followed by a hide. The toggle and
    // setUserVisibleHint both read it, and setUserVisibleHint uses it to avoid playing show twice
    // in a row.
    private var elementsAreVisible = false

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that notificationCenterUseCases is set. Reading
        // the lateinit field before injection throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    // Reads the injected use cases, so it depends on the injection done in onAttach.
    override fun initPresenter(): NotificationCenterMainPresenter = NotificationCenterMainPresenter(notificationCenterUseCases)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notifycenter_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clearing the hint first lets the delayed post below set it to true, which plays the show
        // animation through the setUserVisibleHint override.
        userVisibleHint = false

        // The cast throws if the fragment has no context. getSize writes the display size in
        // pixels into screenSize, for example 1080×1920.
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay?.getSize(screenSize)


        // The safe calls drop a click if the presenter is null.
        image_qrcode.setOnClickListener { presenter?.onClickQRCode() }
        image_share.setOnClickListener { presenter?.onClickShare() }
        image_help.setOnClickListener { presenter?.onClickHelp() }
        image_settings.setOnClickListener { presenter?.onClickSettings() }
        image_bookmark.setOnClickListener { presenter?.onClickBookmarks() }
        image_avatar.setOnClickListener{ presenter?.onClickProfile() }

        // Each list gets a horizontal layout manager and a composite adapter with three delegates:
        // a button delegate with that list's top margin, a delegate for the list's kind, and
        // NativeInnerContentDelegate. context!! throws if the fragment is detached.
        recycler_shop_notifications.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, reverseLayout)
        recycler_shop_notifications?.adapter = CompositeListAdapter<IContentViewModel>(DefaultDiffUtilCallback()).apply {
            add(NotificationButtonDelegate(px(context!!, SHOP_NOTIFY_BUTTON_TOP_MARGIN_DP)))
            add(NotificationShopDelegate())
            add(NativeInnerContentDelegate())
        }
        recycler_game_notifications.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, reverseLayout)
        recycler_game_notifications?.adapter = CompositeListAdapter<IContentViewModel>(DefaultDiffUtilCallback()).apply {
            add(NotificationButtonDelegate(px(context!!, GAME_NOTIFY_BUTTON_TOP_MARGIN_DP)))
            add(NotificationGameDelegate())
            add(NativeInnerContentDelegate())
        }
        recycler_common_notifications.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, reverseLayout)
        recycler_common_notifications?.adapter = CompositeListAdapter<IContentViewModel>(DefaultDiffUtilCallback()).apply {
            add(NotificationButtonDelegate(px(context!!, COMMON_NOTIFY_BUTTON_TOP_MARGIN_DP)))
            add(NotificationGroupDelegate())
            add(NativeInnerContentDelegate())
        }

        // Parks every list past the right edge and every floating button below the bottom edge, so
        // the first show moves them in from there. The floating buttons keep their x from the
        // layout.
        with (screenSize) {
            val forwardX = (x + X_SCREEN_OFFSET).toFloat()
            val forwardY = (y + Y_SCREEN_OFFSET).toFloat()

            recycler_shop_notifications.x = forwardX
            recycler_game_notifications.x = forwardX
            recycler_common_notifications.x = forwardX

            shop_notify_fly.y = forwardY
            game_notify_fly.y = forwardY
            common_notify_fly.y = forwardY
        }

        // Each floating button gets the description text and icon that NotificationUtils returns
        // for its list's type.
        shop_notify_fly.setDescription(NotificationUtils.getDescriptionText(NotificationType.SHOP))
        shop_notify_fly.setImageResource(NotificationUtils.getIconResId(NotificationType.SHOP))
        game_notify_fly.setDescription(NotificationUtils.getDescriptionText(NotificationType.GAME))
        game_notify_fly.setImageResource(NotificationUtils.getIconResId(NotificationType.GAME))
        common_notify_fly.setDescription(NotificationUtils.getDescriptionText(NotificationType.COMMON))
        common_notify_fly.setImageResource(NotificationUtils.getIconResId(NotificationType.COMMON))

        // Plays hide if the last request was show, otherwise plays show, then flips the flag. A
        // tap during a running animation starts the opposite one from wherever the views are at
        // that moment.
        button_show.setOnClickListener {
            if (elementsAreVisible) {
                playHideAnimation(ANIMATION_DURATION_MS)
            } else {
                playShowAnimation(ANIMATION_DURATION_MS)
            }
            elementsAreVisible = !elementsAreVisible
        }

        // Показ элементов запускается с задержкой после создания view, если она ещё есть
        Handler().postDelayed({
            // Compares against the view captured in this call, so a post that arrives after the
            // view was destroyed or recreated does nothing.
            if (getView() === view) userVisibleHint = true
        }, SHOW_ANIM_DELAY_MS)
    }

    // Анимация показа проигрывается только когда фрагмент виден пользователю
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only a true hint while elements are not yet shown plays the show. A false hint never
        // hides anything.
        if (isVisibleToUser && !elementsAreVisible) {
            playShowAnimation(ANIMATION_DURATION_MS)
            elementsAreVisible = true
        }
    }

    override fun showUser(user: User, vipText: String) {
        image_avatar.showSmallUserAva(user, ShapeProvider.TV)
        text_nickname.text = user.nick
        text_vip.text = vipText
    }

    // Finds the list with view?.findViewById instead of the getter. A call while the fragment has
    // no view is therefore skipped rather than throwing from requireView, and the nullable cast
    // also skips a missing list or adapter.
    override fun updateShopNotifications(data: List<IContentViewModel>) {
        (view?.findViewById<RecyclerView>(R.id.recycler_shop_notifications)?.adapter as CompositeListAdapter<IContentViewModel>?)?.submitList(data)
    }

    override fun updateGameNotifications(data: List<IContentViewModel>) {
        (view?.findViewById<RecyclerView>(R.id.recycler_game_notifications)?.adapter as CompositeListAdapter<IContentViewModel>?)?.submitList(data)
    }

    override fun updateCommonNotifications(data: List<IContentViewModel>) {
        (view?.findViewById<RecyclerView>(R.id.recycler_common_notifications)?.adapter as CompositeListAdapter<IContentViewModel>?)?.submitList(data)
    }

    // Runs the same show sequence on all three list and floating-button pairs at the same time.
    private fun playShowAnimation(durationMs: Long) {
        playShowCombineAnimations(
            recycler_shop_notifications, shop_notify_fly,
            durationMs
        )
        playShowCombineAnimations(
            recycler_game_notifications, game_notify_fly,
            durationMs
        )
        playShowCombineAnimations(
            recycler_common_notifications, common_notify_fly,
            durationMs
        )
    }

    private fun playShowCombineAnimations(
        notifyRecyclerView: RecyclerView,
        notifyFlyView: View,
        durationMs: Long
    ) {
        val x = X_START_MARGIN.toFloat()

        val notificationButton =
            notifyRecyclerView.layoutManager?.findViewByPosition(NOTIFY_BUTTON_POSITION_IN_LIST)
        // The first item's y is relative to its list, so the list's y is added: a list at 400 with
        // the item at 16 gives 416. With no laid-out item, y falls back to the list's top and the
        // duration drops to 0, so the floating button jumps there and is hidden at once.
        val y = notifyRecyclerView.y + (notificationButton?.y ?: 0f)

        // The list slides to X_START_MARGIN while fading in to full opacity.
        playMoveListAnimation(
            view = notifyRecyclerView,
            x = x,
            durationMs = durationMs,
            alpha = ALPHA_VISIBLE
        )
        playShowFlyButtonAnimation(
            viewAnimated = notifyFlyView,
            x = x,
            y = y,
            durationMs = if (notificationButton == null) 0L else durationMs,
            viewInLayout = notificationButton
        )
    }

    private fun playHideAnimation(durationMs: Long) {
        playHideCombineAnimations(
            recycler_shop_notifications, shop_notify_fly,
            durationMs
        )
        playHideCombineAnimations(
            recycler_game_notifications, game_notify_fly,
            durationMs
        )
        playHideCombineAnimations(
            recycler_common_notifications, common_notify_fly,
            durationMs
        )
    }

    private fun playHideCombineAnimations(
        notifyRecyclerView: RecyclerView,
        notifyFlyView: View,
        durationMs: Long
    ) {
        // The list goes back past the right edge. y is the row below the screen that the floating
        // button flies to.
        val x = (screenSize.x + X_SCREEN_OFFSET).toFloat()
        val y = (screenSize.y + Y_SCREEN_OFFSET).toFloat()

        val notificationButton: View? =
            notifyRecyclerView.layoutManager?.findViewByPosition(NOTIFY_BUTTON_POSITION_IN_LIST)

        playMoveListAnimation(
            view = notifyRecyclerView,
            x = x,
            durationMs = durationMs,
            alpha = ALPHA_INVISIBLE
        )
        // The floating button starts from where show left it. It flies to X_START_MARGIN below the
        // screen while shrinking to 0.3 and fading out, with zero duration when the first item is
        // not laid out.
        playHideFlyButtonAnimation(
            viewAnimated = notifyFlyView,
            x = X_START_MARGIN.toFloat(),
            y = y,
            durationMs = if (notificationButton == null) 0L else durationMs,
            viewInLayout = notificationButton
        )
    }

    private fun playMoveListAnimation(view: View, x: Float, durationMs: Long, alpha: Float) {
        // ViewPropertyAnimator animates alpha and x together from the view's current values, so a
        // call made mid-flight continues from there.
        view.animate()
            .alpha(alpha)
            .x(x)
            .setDuration(durationMs)
            .start()
    }

    private fun playShowFlyButtonAnimation(viewAnimated: View, x: Float, y: Float, viewInLayout: View?, durationMs: Long) {
        viewAnimated.animate()
            .alpha(ALPHA_VISIBLE)
            .scaleX(NO_SCALE)
            .scaleY(NO_SCALE)
            .x(x)
            .y(y)
            .setListener( object: Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) { }

                // On start, the floating copy is made visible and the in-list button is hidden. On
                // end, the copy goes GONE and the in-list button is shown, so the two are never
                // visible together outside the animation.
                override fun onAnimationEnd(animator: Animator) {
                    viewAnimated.visibility = View.GONE
                    viewInLayout?.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animator: Animator) { }

                override fun onAnimationStart(animation: Animator?) {
                    viewAnimated.visibility = View.VISIBLE
                    viewInLayout?.visibility = View.INVISIBLE
                }
            })
            .setDuration(durationMs)
            .start()
    }

    private fun playHideFlyButtonAnimation(viewAnimated: View, x: Float, y: Float, viewInLayout: View?, durationMs: Long) {
        viewAnimated.animate()
            .alpha(ALPHA_INVISIBLE)
            .scaleX(SCALE_DOWN_ON_FLY)
            .scaleY(SCALE_DOWN_ON_FLY)
            .x(x)
            .y(y)
            .setListener( object: Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) { }

                // The end callback shows the in-list button again. By then its list has faded to
                // alpha 0 past the right edge, so the button stays unseen until the next show.
                override fun onAnimationEnd(animator: Animator) {
                    viewAnimated.visibility = View.GONE
                    viewInLayout?.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animator: Animator) { }

                override fun onAnimationStart(animation: Animator?) {
                    viewAnimated.visibility = View.VISIBLE
                    viewInLayout?.visibility = View.INVISIBLE
                }
            })
            .setDuration(durationMs)
            .start()
    }

}
