/*
 * Shows a user's badge picture and caption on a profile and reacts to taps. Callers must call init
 * after inflation. init stores the user and the hosting Fragment or Activity, loads the badge
 * image over a no-badge placeholder, and sets visibility. A tap opens the badge store when the
 * profile belongs to the current user. On someone else's profile it opens a badge dialog.
 */
package drug.vokrug.activity.profile.badges

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.R
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.uikit.AnimationUtils
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.utils.dialog.BadgeChangedDialog

class BadgeView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var img: ImageView? = null
    private var label: TextView? = null
    private var badgeEnabled: Boolean = false
    private var badgeId: Long = 0
    private var myProfile: Boolean = false
    private var ignoreClick: Boolean = false
    private var user: UserInfo? = null
    private var parentObject: Any? = null

    init {
        // In the layout editor badgeEnabled stays false, so init returns at once there.
        badgeEnabled = !isInEditMode()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        img = findViewById(R.id.badge_image)
        label = findViewById(R.id.ttl)

        setOnClickListener(OnClickListener {
            if (ignoreClick) return@OnClickListener
            if (myProfile) {
                openStore()
            } else {
                // Requires init to have run first, because user is read with !!.
                val badgeId: Long = user!!.badgeId
                // Id 0 is treated as no badge here, so no dialog opens.
                if (0L != badgeId) {
                    BadgeChangedDialog.showCommon(context as FragmentActivity, badgeId, "profile")
                }
            }
        })
    }

    fun setIgnoreClick(flag: Boolean) {
        ignoreClick = flag
    }

    private fun openStore() {
        val context: Context = getContext()
        val parentObject = this.parentObject
        // Only a Fragment or Activity host can start the store for a result; with any other host
        // object the tap does nothing.
        if (parentObject is Fragment) {
            BadgesStoreActivity.startForResult(context, (parentObject as Fragment?)!!, "my_profile")
        } else if (parentObject is Activity) {
            BadgesStoreActivity.startForResult(context, (parentObject as Activity?)!!, "my_profile")
        }
    }

    fun init(user: UserInfo, fragment: Any, animateIfChanged: Boolean) {
        if (!badgeEnabled) return
        val myProfile = user is CurrentUserInfo
        this.user = user
        // The stored id is compared before it is overwritten. The bounce therefore plays only when
        // a later init brings a different badge, for example 5 then 7, and only if
        // animateIfChanged is set.
        if (badgeId != user.badgeId && animateIfChanged) {
            animateChange()
        }
        badgeId = user.badgeId
        parentObject = fragment
        this.myProfile = myProfile

        loadImage()
        // Other users with no badge hide the view completely. The own profile stays visible even
        // with id 0, so it can still be tapped to open the store.
        setVisibility(if (!myProfile && user.badgeId == 0L) GONE else VISIBLE)
        if (!myProfile && label != null) {
            label!!.visibility = GONE
        } else if (label != null) {
            label!!.visibility = VISIBLE
        }
    }

    private fun animateChange() {
        AnimationUtils.bounce(this, 1.0f, BOUNCE_DURATION)
    }

    private fun loadImage() {
        val context = getContext()
        val bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_no_badge)
        val img: ImageView? = img
        if (img != null) {
            // The decoded no-badge bitmap is passed as the placeholder drawable for the server
            // image of the badge id. A missing user falls back to id 0.
            img.showServerImage(ImageType.BADGE.getMiddleRef(user?.badgeId ?: 0L), ShapeProvider.ORIGINAL, BitmapDrawable(context.getResources(), bmp))
        }
    }

    companion object {
        private val BOUNCE_DURATION: Long = 2000
    }
}
