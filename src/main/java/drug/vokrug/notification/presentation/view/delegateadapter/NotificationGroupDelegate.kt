/*
 * Renders a group of notifications in a recycler list as a stack that unfolds on taps. Binding
 * builds the collapsed state: the container is cleared, and up to a remembered count of child
 * views is stacked with small left offsets. Each tap on the container or the get-more button goes
 * through tryToShowMoreElements. That call spreads the stack into a row of equal-width slots,
 * appends up to three more children, and moves a get-more button showing the remaining count to
 * the end of the row. The count each group last showed is kept per group id in a map on the
 * delegate, shared by all its holders, so a rebound group starts from that count.
 */
package drug.vokrug.notification.presentation.view.delegateadapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.RelativeLayout
import drug.vokrug.content.NotificationType
import drug.vokrug.contentlist.domain.entity.notifications.NotificationBaseViewModel
import drug.vokrug.notification.R
import drug.vokrug.notification.data.entity.NotificationGroupViewModel
import drug.vokrug.notification.presentation.view.GetMoreNotificationButtonView
import drug.vokrug.notification.presentation.view.NotificationSimpleView
import drug.vokrug.notification.presentation.view.SplitterNotificationButtonView
import drug.vokrug.px
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class NotificationGroupDelegate : DelegateBase<NotificationGroupViewModel>() {

    private val layoutId = R.layout.group_notification_view
    /**
     * Keyed by item.id(), it holds how many children the group last showed after a tap. It is
     * written only in showUngroupedElements and read at each bind and tap. No entry means the
     * group was never expanded, and entries are never removed here.
     */
    private val showedNotificationTypesMap: MutableMap<Any?, Int> = HashMap()

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isForViewType(item: Any): Boolean = item is NotificationGroupViewModel

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        // Inflating with attachToRoot false gives the view the parent's layout params and leaves
        // attaching it to the recycler.
        val v = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return NotificationGroupViewHolder(v)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: NotificationGroupViewModel) {
        // The cast relies on the holder having been made by onCreateViewHolder above; any other
        // holder type would throw here.
        val itemViewHolder = holder as NotificationGroupViewHolder
        itemViewHolder.onBind(item)
    }

    inner class NotificationGroupViewHolder(itemView: View) : DelegateViewHolder(itemView) {

        /**
         * The container's own left margin in px, read at each bind. The get-more button is placed
         * at this offset plus the width of the shown children, so it lines up after them.
         */
        private var elementsContainerMarginLeft = 0

        fun onBind(item: NotificationGroupViewModel) {
            itemView.findViewById<SplitterNotificationButtonView>(R.id.splitter_notification)
                .setOnClickListener {
                    Log.d("notif_dev", "splitter_notification clicked")
                }
            itemView.findViewById<RelativeLayout>(R.id.elements_container)
                .setOnClickListener { v -> tryToShowMoreElements(item, ANIMATION_DURATION) }
            itemView.findViewById<GetMoreNotificationButtonView>(R.id.get_more)
                .setOnClickListener { v -> tryToShowMoreElements(item, ANIMATION_DURATION) }

            updateSplitterNotificationButton(item.listNotifications)

            // Hiding the button marks the collapsed state. showUngroupedElements checks this
            // visibility to decide whether the stacked children must first be spread out.
            itemView.findViewById<GetMoreNotificationButtonView>(R.id.get_more).visibility = View.GONE

            // A recycled holder still holds the previous item's child views, so they are dropped
            // before new ones are added.
            itemView.findViewById<RelativeLayout>(R.id.elements_container).removeAllViews()
            elementsContainerMarginLeft = (itemView.findViewById<RelativeLayout>(R.id.elements_container)
                .layoutParams as MarginLayoutParams).leftMargin
            setMarginLeftInPx(
                itemView.findViewById<GetMoreNotificationButtonView>(R.id.get_more),
                elementsContainerMarginLeft
            )

            // This must come after the container is cleared, because its children are counted
            // later as the already-shown elements.
            tryToShowElements(item)
        }

        /**
         * Gives the target count after a tap. With no stored count, it is three, or the list size
         * if the list is shorter. With a stored count, it is that count plus three and may exceed
         * the list size, which showUngroupedElements clamps. Example: five items with a stored 3
         * give 6.
         */
        private fun getMoreShowElementsCounter(
            showedElementsCounter: Int?,
            listNotifications: List<NotificationBaseViewModel>
        ): Int {
            var moreShowElementsCounter = 0
            if (listNotifications.isEmpty()) return moreShowElementsCounter

            moreShowElementsCounter = UNPACK_GROUP_COUNTER
            //always show first N elements
            if (showedElementsCounter != null) { //already show some elements
                moreShowElementsCounter += showedElementsCounter
            } else { //show first N elements
                if (listNotifications.size <= UNPACK_GROUP_COUNTER)
                    moreShowElementsCounter = listNotifications.size
            }
            return moreShowElementsCounter
        }

        /**
         * Gives the count to rebuild at bind. A stored count is used as is; with none, it is
         * three, or the list size if smaller. An empty list gives 0 either way. Example: five
         * items with a stored 5 rebuild all five stacked.
         */
        private fun getAlreadyShowedElementsCounter(
            showedElementsCounter: Int?,
            listNotifications: List<NotificationBaseViewModel>
        ): Int {
            var alreadyShowedElementsCounter = 0
            if (listNotifications.isEmpty()) return alreadyShowedElementsCounter

            alreadyShowedElementsCounter = UNPACK_GROUP_COUNTER
            //always show first N elements
            if (showedElementsCounter != null) { //already show some elements
                alreadyShowedElementsCounter = showedElementsCounter
            } else { //show first N elements
                if (listNotifications.size <= UNPACK_GROUP_COUNTER)
                    alreadyShowedElementsCounter = listNotifications.size
            }
            return alreadyShowedElementsCounter
        }

        fun tryToShowMoreElements(item: NotificationGroupViewModel, animationTimeMs: Long) {
            // Null here means this group has not been expanded before.
            val showedElementsCounter = getShowedNotificationsCounter(item.id())
            showUngroupedElements(
                item.id(),
                item.listNotifications,
                getMoreShowElementsCounter(showedElementsCounter, item.listNotifications),
                animationTimeMs
            )
        }

        private fun tryToShowElements(item: NotificationGroupViewModel) {
            val showedElementsCounter = getShowedNotificationsCounter(item.id())
            showGroupedElements(
                item.listNotifications,
                getAlreadyShowedElementsCounter(showedElementsCounter, item.listNotifications)
            )
        }

        private fun getShowedNotificationsCounter(currentId: Any?): Int? {
            return showedNotificationTypesMap.get(currentId)
        }

        /**
         * The splitter shows the total count and takes its type from the first notification,
         * falling back to COMMON for an empty group.
         */
        private fun updateSplitterNotificationButton(listNotifications: List<NotificationBaseViewModel>) {
            itemView.findViewById<SplitterNotificationButtonView>(R.id.splitter_notification)
                .setCounter(listNotifications.size)
            val item = listNotifications.firstOrNull()
            if (item != null)
                itemView.findViewById<SplitterNotificationButtonView>(R.id.splitter_notification)
                    .setNotificationType(item.notificationType)
            else
                itemView.findViewById<SplitterNotificationButtonView>(R.id.splitter_notification)
                    .setNotificationType(NotificationType.COMMON)

        }

        /**
         * Builds the collapsed stack. Each child starts at the container's left edge plus its
         * index times 20 dp, so index 2 sits at 40 dp, and children added later are drawn over
         * earlier ones. Children are made non-clickable so taps reach the container's listener.
         */
        private fun showGroupedElements(listNotifications: List<NotificationBaseViewModel>, counter: Int) {
            //переключение между первым и вторым состоянией
            var counterCorrect = counter
            // Clamps a stored count that is larger than a list that has since shrunk.
            if (counter > listNotifications.size) {
                counterCorrect = listNotifications.size
            }
            for (i in 0 until counterCorrect) {
                val notificationBaseView = createNotificationView(itemView.getContext(), listNotifications[i])
                notificationBaseView.setGroupedViewState(true)
                itemView.findViewById<RelativeLayout>(R.id.elements_container).addView(notificationBaseView)
                notificationBaseView.isClickable = false
                setMarginLeftInDp(
                    notificationBaseView,
                    i * GROUPED_MARGIN_LEFT_DP
                )
            }
            itemView.findViewById<RelativeLayout>(R.id.elements_container).isClickable = true
        }

        /**
         * Expands the group by one step. Example with five items, first tap: no stored count gives
         * a target of 3. The button is hidden, so the three stacked children spread to 0, w and 2w
         * px, and nothing is added. Then 3 is stored, and the button moves to 3w plus the
         * container margin, showing 2. Second tap: the target is 6, and spreading is skipped
         * because the button is visible. The target is clamped to 5, children 3 and 4 are added,
         * and 5 is stored.
         */
        private fun showUngroupedElements(
            currentId: Any?,
            listNotifications: List<NotificationBaseViewModel>,
            totalElements: Int,
            animationTimeMs: Long
        ) {
            var totalElements = totalElements
            if (listNotifications.isEmpty()) return
            //переключение между вторым и третьим, где все элементы раскрываются в одну линию
            val countElementsInGroup = itemView.findViewById<RelativeLayout>(R.id.elements_container).childCount
            // The slot width is the measured width of the first child, and every child is spaced
            // as if this wide. With no children, it stays 0 and every target collapses to the
            // margin alone.
            var commonChildWidthInPx = 0
            if (countElementsInGroup > 0) {
                //get width of first element
                val child = itemView.findViewById<RelativeLayout>(R.id.elements_container).getChildAt(0)
                if (child != null) commonChildWidthInPx = child.width else commonChildWidthInPx = 0
            } else {
                Log.e("notif_dev", "Error!!! commonChildWidthInPx = 0")
            }
            var lastLeftPos = 0
            var shownElementsCounter = 0

            //stretch grouped elements
            if (itemView.findViewById<GetMoreNotificationButtonView>(R.id.get_more).visibility != View.VISIBLE) {
                //disable Clickable
                itemView.findViewById<RelativeLayout>(R.id.elements_container).isClickable = false
                // Runs only in the collapsed state. Each child gets its ungrouped look and is made
                // clickable again, and the counter ends equal to the number of children.
                for (index in 0 until countElementsInGroup) {
                    val child = itemView.findViewById<RelativeLayout>(R.id.elements_container).getChildAt(
                        index
                    )
                    shownElementsCounter++
                    (child as? NotificationSimpleView)?.setGroupedViewState(false)
                    //restore Clickable
                    child.isClickable = true

                    //stretch to common width == ungrouped
                    if (index != 0) //animate left margin (except first element)
                        // Child 0 already sits at the left edge, so only the others move, each to
                        // its index times the slot width.
                        playChangeLeftMarginAnimationInPx(child, index * commonChildWidthInPx, animationTimeMs)
                }
            }

            //add ungrouped elements
            if (totalElements <= countElementsInGroup || listNotifications.size - countElementsInGroup <= 0) {//nothing to add
            } else {
                // Reached only when the target exceeds the children present and the list still has
                // unshown items. The target is then clamped to the list size.
                if (totalElements > listNotifications.size) {
                    totalElements = listNotifications.size
                }

                //shift left margin
                val lastChildIndex = itemView.findViewById<RelativeLayout>(R.id.elements_container).childCount
                var lastChild: View?
                if (lastChildIndex > 0) {
                    lastChild = itemView.findViewById<RelativeLayout>(R.id.elements_container).getChildAt(lastChildIndex - 1)
                    // New children start where the last existing child currently lies, so they
                    // slide out from it rather than from the left edge.
                    lastLeftPos = lastChild.left
                }

                //add with animation
                for (i in countElementsInGroup until totalElements) {
                    val newSimpleView = createNotificationView(itemView.context, listNotifications[i])
                    newSimpleView.setGroupedViewState(false)
                    itemView.findViewById<RelativeLayout>(R.id.elements_container).addView(newSimpleView)
                    setMarginLeftInPx(newSimpleView, lastLeftPos)
                    // Child i ends at i times the slot width, continuing the row after the
                    // existing children.
                    playChangeLeftMarginAnimationInPx(newSimpleView, i * commonChildWidthInPx, animationTimeMs)
                }
                shownElementsCounter = totalElements
            }

            // Stays 0 when the button is already visible and nothing new is added, as on a tap
            // after every item is shown. The stored count and the button are then left as they
            // are.
            if (shownElementsCounter > 0) {
                val moreNotificationButtonView = itemView.findViewById<GetMoreNotificationButtonView>(R.id.get_more)
                showedNotificationTypesMap[currentId] = shownElementsCounter

                //check APPEND (в конце нужно добавить превью следующего)
                if (moreNotificationButtonView.visibility == View.GONE) {
                    // The button fades in only on the first expansion after a bind; later taps
                    // just move it.
                    moreNotificationButtonView.visibility = View.VISIBLE
                    playShowElementAnimation(moreNotificationButtonView, animationTimeMs)

                }

                //with animation only for button
                playChangeLeftMarginAnimationInPx(
                    moreNotificationButtonView,
                    shownElementsCounter * commonChildWidthInPx + elementsContainerMarginLeft,
                    animationTimeMs
                )
                // Counts the items still hidden. It reaches 0 once the whole list is shown, while
                // the button stays visible.
                moreNotificationButtonView.setCounter(listNotifications.size - shownElementsCounter)
            }
        }

        /**
         * The parameter shadows the holder's itemView, so within these helpers it means the view
         * being moved. A non-positive duration applies the margin at once.
         */
        private fun playChangeLeftMarginAnimationInPx(itemView: View, newMarginLeftInPx: Int, animationTimeMs: Long) {
            if (animationTimeMs <= 0) {
                setMarginLeftInPx(itemView, newMarginLeftInPx)
                return
            }

            // Start and delta are captured once, so each frame sets the margin to start plus delta
            // times progress. Moving from 0 to 300 px, halfway gives 150. Reassigning layoutParams
            // asks for a new layout on each frame.
            val curLeftMarginInPx = (itemView.layoutParams as MarginLayoutParams).leftMargin
            val deltaLeftMarginInPx = newMarginLeftInPx - curLeftMarginInPx

            val layoutAnimation = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    val params = itemView.layoutParams as MarginLayoutParams
                    params.leftMargin = curLeftMarginInPx + (deltaLeftMarginInPx * interpolatedTime).toInt()
                    itemView.layoutParams = params
                }
            }
            layoutAnimation.setDuration(animationTimeMs)
            itemView.startAnimation(layoutAnimation)
        }

        private fun playShowElementAnimation(itemView: View, animationTimeMs: Long) {
            // Alpha is reset to 0 first, so the fade always runs from fully transparent.
            itemView.alpha = ALPHA_INVISIBLE
            itemView.animate()
                .alpha(ALPHA_VISIBLE)
                .setDuration(animationTimeMs)
                .start()
        }

        private fun setMarginLeftInDp(itemView: View, leftMarginDp: Int) {
            // Converts dp to px through the context's px extension.
            setMarginLeftInPx(itemView, itemView.context.px(leftMarginDp))
        }

        private fun setMarginLeftInPx(itemView: View, leftMarginPx: Int) {
            val params = itemView.layoutParams as MarginLayoutParams
            params.leftMargin = leftMarginPx
            itemView.layoutParams = params
        }

        private fun createNotificationView(
            context: Context,
            notificationBaseViewModel: NotificationBaseViewModel
        ): NotificationSimpleView {
            val notificationBaseView = NotificationSimpleView(context).initView(notificationBaseViewModel)

            return notificationBaseView
        }
    }

    companion object {
        /**
         * Duration in ms that both tap listeners pass.
         */
        const val ANIMATION_DURATION = 1000L
        const val ALPHA_VISIBLE = 1f
        const val ALPHA_INVISIBLE = 0f
        const val GROUPED_MARGIN_LEFT_DP = 20
        /**
         * Number of items shown at first and added by each tap.
         */
        const val UNPACK_GROUP_COUNTER = 3
        const val FIRST_POSITION = 0
    }
}
