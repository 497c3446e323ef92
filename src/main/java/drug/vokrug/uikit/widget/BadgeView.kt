package drug.vokrug.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.AnimationUtils
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/**
 * A user's badge: the badge image (the "no badge" art while it loads or when there is none) and,
 * on the user's own profile, the label under it. The layout may hold its own image (badge_image)
 * and label (ttl); without an image child the view adds one.
 *
 * A tap sends the badge id to [onClickFlow]: always on the own profile (0 when there is no badge
 * yet, so the badge store can open), and on another user's profile only when there is a badge.
 */
class BadgeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var img: ImageView? = null
    private var label: TextView? = null
    private var badgeId: Long = NO_BADGE
    private var myProfile: Boolean = false

    private val clickProcessor = PublishProcessor.create<Long>()

    /** Badge ids of the taps the badge takes, as described above. */
    val onClickFlow: Flowable<Long> get() = clickProcessor

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A badge_image child in the layout is used as is; without one, an image filling the view
        // is added.
        img = findViewById(R.id.badge_image) ?: ImageView(context).also {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        label = findViewById(R.id.ttl)
        // Set only after inflation; taps before init see badgeId 0 and myProfile false, so they
        // send nothing.
        setOnClickListener {
            // On the own profile a tap sends 0 when there is no badge yet.
            if (myProfile || badgeId != NO_BADGE) {
                clickProcessor.onNext(badgeId)
            }
        }
    }

    /**
     * Shows badge [badgeId] for the screen [host] shows it on; [myProfile] tells the user's own
     * profile. A changed badge bounces when [animateIfChanged]. On another user's profile a user
     * without a badge shows none; on the own profile the badge always shows, with its label.
     */
    fun init(badgeId: Long, host: Any, animateIfChanged: Boolean, myProfile: Boolean) {
        // The layout preview shows the layout only; no image loads and nothing changes.
        if (isInEditMode) return
        // Compared with the previous id before it is overwritten. A fresh view holds 0, so its
        // first real badge bounces when animation is asked for.
        if (this.badgeId != badgeId && animateIfChanged) {
            AnimationUtils.bounce(this, 1.0f, BOUNCE_DURATION)
        }
        // Both fields are set before loadImage, which reads badgeId.
        this.badgeId = badgeId
        this.myProfile = myProfile
        loadImage()
        // GONE only on another user's profile without a badge.
        visibility = if (!myProfile && badgeId == NO_BADGE) View.GONE else View.VISIBLE
        label?.visibility = if (myProfile) View.VISIBLE else View.GONE
    }

    private fun loadImage() {
        // Nothing loads before onFinishInflate has found or added the image.
        val image = img ?: return
        // The "no badge" art is the placeholder; without it no load is started.
        val noBadge = ContextCompat.getDrawable(context, R.drawable.ic_no_badge) ?: return
        image.showServerImage(ImageType.BADGE.getMiddleRef(badgeId), ShapeProvider.ORIGINAL, noBadge)
    }

    private companion object {
        /**
         * Id 0 means the user has no badge.
         */
        const val NO_BADGE = 0L
        const val BOUNCE_DURATION = 2000L
    }
}
