/*
 * Header row of the events list with entry points for a new text post, a badge purchase and a
 * photo post. All listeners are wired once, in the constructor. The photo button either opens a
 * ChooseImagesBottomSheetFragment or, when photoPostsEnabled is false, starts the profile photo
 * upload. That fragment is attached without a view to the host's fragment manager under a fixed
 * tag, and an existing one is reused. bind refreshes the badge image and shows the add-photo
 * tooltip only while a stored flag is still unset.
 */
package drug.vokrug.activity.mian.events.holder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.activity.profile.MyProfileActivity
import drug.vokrug.activity.profile.badges.BadgesStoreActivity
import drug.vokrug.contentpost.presentation.ContentPostSetupActivity
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.ViewStatusInputBinding
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.tooltip.ToolTip
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetFragment

/**
 * The view's context must be both an Activity and a FragmentActivity; the casts below throw if it
 * is not.
 */
class StatusInputViewHolder(private val binding: ViewStatusInputBinding,
                            private val photoPostsEnabled: Boolean) :
        ViewHolder<Any>(binding.root) {

    init {
        initialize()
    }

    private fun initialize() {
        binding.newStatus.setOnClickListener { itemView.context.startActivity(Intent(itemView.context, ContentPostSetupActivity::class.java)) }
        binding.addBadge.setOnClickListener {
            BadgesStoreActivity.startForResult(itemView.context as Activity, itemView.context as Activity,
                "events.status_input")
        }
        var fragment: ChooseImagesBottomSheetFragment?
        val activityBase = itemView.context as? BaseFragmentActivity
        // A BaseFragmentActivity that is already destroyed gets no fragment and no photo listener.
        // Any other FragmentActivity is used as it is.
        if (activityBase == null || !activityBase.isDestroyedSupport) {
            val transaction = (itemView.context as FragmentActivity).supportFragmentManager
            // Looking up the tag first means that another holder, or a recreated activity, reuses
            // the attached fragment instead of adding a second one.
            fragment = transaction.findFragmentByTag("chooseImageFragment") as? ChooseImagesBottomSheetFragment
            if (fragment == null) {
                fragment = ChooseImagesBottomSheetFragment()
                (itemView.context as FragmentActivity).supportFragmentManager
                        .beginTransaction()
                        .add(fragment, "chooseImageFragment")
                        .commit()
            }
            binding.addPhoto.setOnClickListener {
                if (photoPostsEnabled) {
                    fragment.showBottomSheet(true)
                } else {
                    MyProfileActivity.startWithPhotoUpload(itemView.context)
                }
            }
        }
    }

    /**
     * With no current user, or a badge id of 0, the empty placeholder is shown. Otherwise the
     * small stroked badge image is loaded through the view's message queue.
     */
    private fun updateBadge(addBadge: ImageView) {
        val currentUser = Components.getCurrentUser()
        if (currentUser == null) {
            addBadge.setImageResource(R.drawable.ic_empty_badge_events)
            return
        }
        val badge = currentUser.badgeId
        if (badge == 0L) {
            addBadge.setImageResource(R.drawable.ic_empty_badge_events)
            return
        }

        addBadge.post {
            addBadge.showServerImage(
                    ImageType.BADGE.getSmallStrokeRef(badge),
                    ShapeProvider.ORIGINAL
            )
        }
    }

    override fun bind(item: Any) {
        updateBadge(addBadge = itemView.findViewById<ImageView>(R.id.add_badge))
        val context = binding.addPhoto.context
        val key = "event_list_add_photo_tooltip"
        // The preferences file name is derived from the key, giving
        // PreferencesSwitcher_event_list_add_photo_tooltip.
        val preferences: SharedPreferences = context.getSharedPreferences("PreferencesSwitcher_$key", Context.MODE_PRIVATE)
        // The tooltip is shown only the first time; the flag is cleared right away
        var showTooltip = false
        if (preferences.getBoolean(key, true)) {
            // commit writes synchronously and returns false on failure. A failed write throws
            // IllegalStateException, so the tooltip is shown only after the flag is stored as
            // false.
            if (!preferences.edit().putBoolean(key, false).commit()) {
                throw IllegalStateException("commit failed. The class is not thread safe and needs synchronization")
            }
            showTooltip = true
        }
        if (showTooltip) ToolTip.show(
                binding.addPhoto,
                L10n.localize("user_post_photo_tooltip"),
                ToolTip.ArrowPosition.TOP,
                false,
                true
        )
    }
}
