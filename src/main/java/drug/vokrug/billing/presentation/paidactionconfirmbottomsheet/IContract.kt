/*
 * Defines the view and presenter roles for the paid-action confirmation sheet: the presenter fills
 * the icon views it is handed, and the view takes the texts and an optional image animator.
 */
package drug.vokrug.billing.presentation.paidactionconfirmbottomsheet

import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView

import drug.vokrug.clean.base.presentation.CleanView

interface IContract {

    interface IView : CleanView {

        fun setAnimator(animator: PaidActionConfirmBottomSheet.ImageAnimator?)

        fun setCostText(text: String)

        fun setConfirmText(text: String)
    }

    interface IPresenter {
        fun loadImage(imageView: ImageView, animationView: LottieAnimationView)
    }
}
