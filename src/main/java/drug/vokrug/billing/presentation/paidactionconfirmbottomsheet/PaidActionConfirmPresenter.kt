/*
 * Chooses how the confirmation sheet's icon is drawn for each sheet type and pushes the cost and
 * confirm texts to the view. The sheet calls loadImage from onViewCreated with its static image
 * view and its Lottie view. onStart then writes both texts, so they are applied again each time
 * the presenter starts.
 */
package drug.vokrug.billing.presentation.paidactionconfirmbottomsheet

import android.animation.ValueAnimator
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView

import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class PaidActionConfirmPresenter(
    private val type: PaidActionConfirmBottomSheet.Type,
    private val costText: String,
    private val confirmText: String,
    private val iconId: Long
) : BaseCleanPresenter<IContract.IView>(),
    IContract.IPresenter {

    override fun loadImage(imageView: ImageView, animationView: LottieAnimationView) {
        // The vote types hide the static image and show a Lottie clip, and only SUPER_LIKE sets it
        // to loop forever. PRESENT_BS leaves the visibility of both views as laid out.
        when (type) {
            PaidActionConfirmBottomSheet.Type.VOTE -> {
                imageView.visibility = View.GONE
                animationView.setAnimation(R.raw.anim_vote_up_green)
                animationView.visibility = View.VISIBLE
            }
            PaidActionConfirmBottomSheet.Type.SUPER_LIKE -> {
                imageView.visibility = View.GONE
                animationView.setAnimation(R.raw.anim_super_like)
                animationView.visibility = View.VISIBLE
                animationView.repeatCount = ValueAnimator.INFINITE
                animationView.repeatMode = ValueAnimator.RESTART
            }
            PaidActionConfirmBottomSheet.Type.PRESENT_BS -> {
                // A local bitmap is decoded and shown while the gift's large image for iconId
                // loads; iconId is 0 when no id was stored.
                val bitmap = BitmapFactory.decodeResource(imageView.resources, R.drawable.loader_new)
                imageView.showServerImage(ImageType.GIFT.getBigRef(iconId),
                    shape = ShapeProvider.ORIGINAL,
                    loaderDrawable = BitmapDrawable(imageView.resources, bitmap))
            }
            PaidActionConfirmBottomSheet.Type.STREAM_VOTE -> {
                imageView.visibility = View.GONE
                animationView.setAnimation(R.raw.anim_vote_up_blue)
                animationView.visibility = View.VISIBLE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // view is null when no view is attached, and then both texts are skipped.
        view?.setCostText(costText)
        view?.setConfirmText(confirmText)
    }
}
