/*
 * Shows a feed event in which a user changed their avatar: the avatar or a placeholder chosen by
 * sex, user info, time, an optional badge, and action buttons. onBind looks up the shared user by
 * event.userId. It fills the views, then shows share for the current user's own event and message
 * plus vote for anyone else's. Every click goes through onClick, which dispatches by view id.
 * Share loads the full-size image on the IO scheduler and builds the share intent on the UI
 * thread. The resulting Disposable is kept so onStopUsing can cancel a load still in flight.
 */
package drug.vokrug.activity.mian.events.holder

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import io.reactivex.disposables.Disposable
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.crash.CrashCollector
import drug.vokrug.getAttrColor
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.stats.Statistics
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User
import drug.vokrug.utils.ShareUtils
import io.reactivex.internal.disposables.EmptyDisposable

open class PhotoEventViewHolder(view: View, presenter: IEventViewHolderPresenter) : EventViewHolder(view, presenter),
    View.OnClickListener {

    lateinit var vote: View
    lateinit var message: View
    lateinit var share: View

    lateinit var photo: ImageView
    lateinit var badge: ImageView
    private lateinit var badgePlace: View

    /**
     * Cached in onBind so a badge click sends the same id that was displayed; when the user has no
     * badge it is not reset, but the badge is then GONE and cannot be clicked.
     */
    private var badgeId: Long = 0

    lateinit var time: TextView
    lateinit var info: TextView
    lateinit var userInfo: UserInfoView

    /**
     * Starts as EmptyDisposable so onStopUsing can call dispose even if share was never tapped.
     */
    private var shareDisposable: Disposable = EmptyDisposable.INSTANCE

    init {
        photo = view.findViewById<View>(R.id.photo) as ImageView
        badge = view.findViewById<View>(R.id.badge) as ImageView
        (view.rootView as View).background = ColorDrawable(view.context.getAttrColor(R.attr.themeElevation01dp))
        badge.setOnClickListener(this)
        badgePlace = view.findViewById(R.id.badge_place)
        userInfo = view.findViewById(R.id.user_info)
        time = view.findViewById(R.id.time)
        info = view.findViewById(R.id.info)

        vote = view.findViewById(R.id.vote)
        vote.setOnClickListener(this)
        message = view.findViewById(R.id.message)
        message.setOnClickListener(this)
        share = view.findViewById(R.id.share)
        share.setOnClickListener(this)
        // Clicks anywhere else on the item reach the else branch of onClick and open the author's
        // profile.
        view.setOnClickListener(this)
    }

    private fun fillPhoto(user: User) {
        val ref = imageReference
        // An id of 0 is treated as no uploaded photo; otherwise the server image is loaded cropped
        // from the top over the theme's dark background colour.
        if (ref.id != 0L) {
            photo.showServerImage(ref, ShapeProvider.ORIGINAL, itemView.context.getAttrColor(R.attr.themeDarkBackground), ImageScaleCrop.CROP_TOP)
        } else {
            // No photo uploaded: show the placeholder matching the user's sex
            try {
                photo.setImageResource(if (user.sex) R.drawable.ic_empty_male else R.drawable.ic_empty_female)
            } catch (e: OutOfMemoryError) {
                // An OutOfMemoryError while decoding the placeholder is logged instead of crashing
                // the list.
                CrashCollector.logException(e)
            }
        }
    }

    private fun share() {
        val ref = imageReference
        // The image is loaded on the IO scheduler and delivered on the UI thread, because the
        // dialog and startActivity below must run there.
        shareDisposable = IImageLoader.instance.getImage(ref.type, ref.id, ShapeProvider.ORIGINAL)
            .subscribeOnIO()
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { (bitmap, _) ->
                val activity = this.activity
                val intent = ShareUtils.createSharePhotoIntent(activity, bitmap)
                // A null intent means no shareable bitmap could be prepared; the user is asked to
                // wait and the failure is counted.
                if (intent == null) {
                    ConfirmDialog.showTextWithOkButton(activity, L10n.localize("ok"), L10n.localize("share_photo_wait_photo"))
                    Statistics.userAction("photoEventFailedShare")
                    return@subscribeDefault
                }

                val chooserIntent = ShareUtils.createFilteredChooser(activity, intent)
                activity.startActivity(chooserIntent)
                Statistics.userAction("photoEventShare")
                // The source-specific stat key is "share." followed by sourceStatName.
                Statistics.userAction("share." + sourceStatName)
            }
    }

    /**
     * Recomputed on every read, which fetches the shared user again; a subclass override changes
     * both the displayed and the shared image.
     */
    open val imageReference: ImageReference
        get() = ImageType.AVATAR.getBigSizeRef(presenter.userUseCases.getSharedUser(event.userId.toLong()).photoId)

    override fun onBind() {
        val user = presenter.userUseCases.getSharedUser(event.userId.toLong())
        userInfo.setUser(user, presenter.richTextInteractor, presenter.userUseCases, "", "")
        setTimeStr(time)
        fillPhoto(user)
        // Only a positive badge id shows the badge; 0 or negative hides both the badge and its
        // reserved space.
        if (user.badgeId > 0) {
            badge.visibility = View.VISIBLE
            badgePlace.visibility = View.VISIBLE
            badgeId = user.badgeId
            badge.showServerImage(ImageType.BADGE.getMiddleRef(badgeId), ShapeProvider.ORIGINAL)
        } else {
            badge.visibility = View.GONE
            badgePlace.visibility = View.GONE
        }
        info.text = L10n.localizeSex("update_photo", user.sex)
        // Own events can be shared; others' events can be messaged or voted on
        val isUserEvent = isCurrentUserEvent()
        if (isUserEvent) {
            share.visibility = View.VISIBLE
            message.visibility = View.GONE
            vote.visibility = View.GONE
        } else {
            share.visibility = View.GONE
            message.visibility = View.VISIBLE
            vote.visibility = View.VISIBLE
        }

    }

    override fun onClick(v: View) {
        val userId = event.userId.toLong()
        when (v.id) {
            R.id.message -> startChat(userId)
            R.id.share -> share()
            // Vote and badge actions both report "events.add_new_photo" as their source tag.
            R.id.vote -> sendVote(userId, "events.add_new_photo")
            R.id.badge -> setBadge(badgeId, true, "events.add_new_photo")
            else -> showProfile(userId, null)
        }
    }

    override fun onStopUsing() {
        // Cancels a pending share load so its callback cannot open a dialog or activity after the
        // holder is released.
        shareDisposable.dispose()
    }
}
