/*
 * Shows an onboarding pager in which each page draws the current user's avatar with one badge id
 * from the ON_BOARDING_PAGES JSON config and sets the matching title string. The source argument
 * is read in onCreate. The OK button either goes back or, on an empty back stack, replaces the
 * container with PreviewFragment for that source. Adapter indexes the config's two parallel lists
 * by page position and keys each page by its badge id, which it also stores in the view tag.
 */
package drug.vokrug.activity.profile.badges

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.viewpagerindicator.CirclePageIndicator
import drug.vokrug.R
import drug.vokrug.common.domain.toSharedUser
import drug.vokrug.config.Config
import drug.vokrug.config.IJsonConfig
import drug.vokrug.dagger.Components
import drug.vokrug.getAttrColor
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User

class OnBoardingFragment : Fragment() {

    /**
     * Assigned in onViewCreated; reading any of these views earlier throws.
     */
    lateinit var vpi: CirclePageIndicator
    lateinit var pager: ViewPager
    lateinit var btnOk: View
    @UnifyStatistics.BadgeSourcesSource
    internal var source: String? = null

    companion object {
        private const val ARG_SOURCE = "arg_source"

        @JvmStatic
        fun create(@UnifyStatistics.BadgeSourcesSource source: String): OnBoardingFragment {
            return OnBoardingFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SOURCE, source)
                }
            }
        }

        /**
         * A null fragment manager or any back stack entry sends the press to the activity's back
         * handling. Only an empty back stack swaps in PreviewFragment, with a null source passed
         * on as "".
         */
        private fun onBtnOkClicked(target: OnBoardingFragment, sender: View) {
            val fm = target.fragmentManager
            if (fm == null || fm.backStackEntryCount != 0) {
                target.activity?.onBackPressed()
            } else {
                target.fragmentManager
                        ?.beginTransaction()
                        ?.replace(R.id.fragment_container, PreviewFragment.create(target.source.orEmpty()))
                        ?.commit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the fragment was created without a source argument.
        source = arguments?.getString(ARG_SOURCE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  = inflater.inflate(R.layout.fragment_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pager = view.findViewById(R.id.pager)
        btnOk = view.findViewById(R.id.btn_ok)
        vpi = view.findViewById(R.id.vpi)

        val context = view.context
        btnOk.setBackgroundColor(getAttrColor(context, R.attr.themeTintsOrange))

        // If the config is absent or there is no current user, the pager gets no adapter and the
        // indicator is never attached. The OK button is still wired below.
        val cfg = Config.ON_BOARDING_PAGES.objectFromJson(OnBoardingConfig::class.java)
        val user = Components.getCurrentUser()

        if (cfg != null && user != null) {
            pager.adapter = Adapter(cfg, user, requireActivity())
            vpi.setViewPager(pager)
        }

        btnOk.setOnClickListener { onBtnOkClicked(this, it) }
    }

    /**
     * validate is true only when both lists exist and have equal length, for example 3 badge ids
     * and 3 title keys. The adapter's !! reads and shared position indexing rely on that.
     */
    class OnBoardingConfig : IJsonConfig {

        internal var badgeIds: List<Long>? = null
        internal var titleL10nKeys: List<String>? = null

        override fun validate(): Boolean {
            val titles = titleL10nKeys
            val badges = badgeIds

            return titles != null && badges != null && badges.size == titles.size
        }
    }

    inner class Adapter(
            val cfg: OnBoardingConfig,
            val currentUser: CurrentUserInfo,
            context: Context
    ) : PagerAdapter() {

        val viewFactory: LayoutInflater = LayoutInflater.from(context)

        /**
         * Returns the badge id rather than the view as the page key. The view tag holds the same
         * id, so isViewFromObject and destroyItem can pair keys with views.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = viewFactory.inflate(R.layout.item_onboarding, container, false)
            container.addView(view)
            val badgeId = cfg.badgeIds!![position]
            view.tag = badgeId
            bindView(view, position)
            return badgeId
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val viewCount  = container.childCount
            // Removes only the first child whose tag equals the key, so with duplicate badge ids
            // one matching page view is removed per call.
            for (i in 0..viewCount - 1) {
                val child = container.getChildAt(i)
                val id = child.tag as Long
                if (obj is Long && id == obj) {
                    container.removeView(child)
                    return
                }
            }

        }

        /**
         * Both casts throw if the key or the tag is not a Long.
         */
        override fun isViewFromObject(view: View, obj: Any) = (obj as Long) == (view.tag as Long)

        /**
         * No badge list means zero pages.
         */
        override fun getCount() = cfg.badgeIds?.size ?: 0

        private fun bindView(v: View, position: Int) {
            val badgeId = cfg.badgeIds!![position]
            val title = cfg.titleL10nKeys!![position]
            // A copy of the shared user with this page's badge id, so the avatar is drawn wearing
            // that badge.
            val user = currentUser.toSharedUser().copy(badgeId = badgeId)
            val avatar = v.findViewById<ImageView>(R.id.avatar)
            val badgeView = v.findViewById<TextView>(R.id.message)
            badgeView.text = title
            // Posting defers the avatar load to the UI thread's queue, after the inflated view has
            // been added to the container.
            avatar.post { bindAvatar(avatar, user) }
        }
        private fun bindAvatar(view: ImageView, user: User) = view.showUserAvatar(user, shape = ShapeProvider.CIRCLE, size = AvatarSize.Middle)
    }
}
