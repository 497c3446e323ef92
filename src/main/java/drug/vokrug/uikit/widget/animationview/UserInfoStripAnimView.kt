/*
 * Plays a Lottie strip animation announcing a gift from a user, then fades in that user's avatar,
 * nick and action text partway through it. The init block inflates the layout into this view and
 * caches its children. The show method then picks the animation and text colours, fills the avatar
 * and texts, and starts playback. An update listener on the animation reveals the user info block
 * once progress passes a threshold.
 */
package drug.vokrug.uikit.widget.animationview

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import drug.vokrug.getAttrColor
import drug.vokrug.uikit.R
import drug.vokrug.uikit.visibleFadeInAnimate
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.getVipUserFrame
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User

class UserInfoStripAnimView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Threshold in percent of animation progress: with 10, the user info appears once a tenth of
     * the strip has played.
     */
    private val TIME_TO_SHOW_USER_INFO = 10
    private val userInfo: ViewGroup
    private val avatarFrame: ImageView
    private val avatar: ImageView
    private val name: TextView
    private val action: TextView
    private val stripAnimView: LottieAnimationView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.user_info_strip_anim_view, this)
        userInfo = view.findViewById(R.id.user_info)
        avatarFrame = view.findViewById(R.id.avatar_frame)
        avatar = view.findViewById(R.id.avatar)
        name = view.findViewById(R.id.name)
        action = view.findViewById(R.id.action)
        stripAnimView = view.findViewById(R.id.strip_animation_view)
    }

    fun show(user: User, nick: SpannableString?, sentGiftText: String, isFromProfile: Boolean, isVipGift: Boolean) {
        // Profile calls always get the profile strip; otherwise a VIP gift gets the VIP strip and
        // anything else the plain one.
        val animRes = if (isFromProfile) R.raw.anim_strip_profile else if (!isFromProfile && isVipGift) R.raw.anim_strip_vip else R.raw.anim_strip
        // Light text colours go with the VIP strip and dark ones with both others; the first
        // colour is for the name and the second for the action.
        val (colorAttrFirst, colorAttrSecond) = if (animRes == R.raw.anim_strip_vip) {
            R.attr.themeStaticSecondaryLight to R.attr.themeStaticTertiaryLight
        } else {
            R.attr.themeStaticSecondaryDark to R.attr.themeStaticTertiaryDark
        }
        val avatarFrameId = getVipUserFrame(user.vipLevel)
        stripAnimView.setAnimation(animRes)

        visibility = VISIBLE
        userInfo.visibility = GONE
        stripAnimView.visibility = VISIBLE
        stripAnimView.playAnimation()
        name.setTextColor(context.getAttrColor(colorAttrFirst))
        action.setTextColor(context.getAttrColor(colorAttrSecond))
        avatar.showUserAvatar(
                nick.toString(),
                user.photoId,
                null,
                null,
                true,
                user.deleted,
                ShapeProvider.CIRCLE,
                AvatarSize.Small
        )
        // With no frame for the VIP level, the frame view keeps whatever image it already had.
        avatarFrameId?.let {
            avatarFrame.setImageResource(it)
        }
        // Fade in the user info once the animation progress (in percent) reaches TIME_TO_SHOW_USER_INFO
        stripAnimView.addAnimatorUpdateListener { animation ->
            val animValue = animation.animatedValue
            // The animated value is a progress fraction, so 0.1 becomes 10 and meets the
            // threshold; non-Float values never pass.
            val isVisibilityChange = animValue is Float && (animValue * 100).toInt() >= TIME_TO_SHOW_USER_INFO
            if (isVisibilityChange && userInfo.visibility == GONE) {
                userInfo.visibleFadeInAnimate(100)
            }
        }
        name.text = nick
        action.text = sentGiftText
    }
}
