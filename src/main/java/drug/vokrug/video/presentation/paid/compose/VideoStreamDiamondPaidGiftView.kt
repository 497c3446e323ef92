/*
 * Shows the paid gift that has arrived on a video stream, driven by the view model's diamond paid
 * state. StreamIncomingGift maps each emitted state to one of two outcomes. Either it asks for the
 * next gift, or it draws the shown gift. A shown gift gets a centered visual picked among
 * LottieGift, AnimatedGift and StaticGift. Above it sits a top-aligned strip with the sender's
 * info, which forwards clicks to the view model.
 */
package drug.vokrug.video.presentation.paid.compose

import android.view.View
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lannetia.vip.presentation.VipGiftAnimation
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.text.UserInfoStripWidget
import drug.vokrug.uikit.compose.text.UserInfoStripWidgetUiState
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.GiftImage
import drug.vokrug.video.presentation.paid.DiamondPaidViewState
import drug.vokrug.video.presentation.paid.IVideoStreamDiamondPaidFragmentViewModel
import java.io.File

@Composable
fun StreamIncomingGift(modifier: Modifier = Modifier, viewModel: IVideoStreamDiamondPaidFragmentViewModel, isCurrentUserStream: Boolean) {
    // Until the flow emits, the state reads as HiddenViewState, so the first composition takes the
    // hidden branch.
    val paidViewUiState = viewModel.diamondPaidStateFlow.subscribeAsState(DiamondPaidViewState.HiddenViewState).value
    when (paidViewUiState) {
        // Nothing is on screen: ask for the next queued gift
        DiamondPaidViewState.HiddenViewState -> viewModel.showNextGift()
        is DiamondPaidViewState.ShownViewState -> {
            val shownState = paidViewUiState
            val giftId = shownState.giftId
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                // The order of checks matters. An animated gift with an animation file plays that
                // file through Lottie. An animated gift without a file falls back to
                // VipGiftAnimation. A non-animated gift is a static image. For example,
                // showAnimatedGift true with animation null picks AnimatedGift.
                if (shownState.showAnimatedGift && shownState.animation != null) {
                    LottieGift(shownState.giftId, shownState.animation!!)
                } else if (shownState.showAnimatedGift) {
                    AnimatedGift(giftId)
                } else {
                    StaticGift(giftId)
                }
            }
            // This box uses the same modifier as the gift box and is drawn after it, so the info
            // strip sits over the gift at the top.
            Box(modifier = modifier, contentAlignment = Alignment.TopCenter) {
                // Keying on the state rebuilds the listener for each new shown gift, so a click
                // reports the current sender's userId rather than an earlier one.
                val clickListener = remember(viewModel, paidViewUiState, isCurrentUserStream) {
                    View.OnClickListener {
                        viewModel.onItemClicked(paidViewUiState.user.userId, isCurrentUserStream)
                    }
                }
                UserInfoStripWidget(
                    Modifier.wrapContentSize(),
                    UserInfoStripWidgetUiState(
                        shownState.user,
                        shownState.nick,
                        shownState.sentGiftText,
                        shownState.isFromProfile,
                        shownState.isVipGift
                    ),
                    clickListener
                )
            }
            // The notification sound is requested only when the viewer owns the stream.
            if (isCurrentUserStream) {
                viewModel.playNewDiamondGiftNotificationSound()
            }
        }
    }
}

/**
 * Draws the small gift image at 128dp and lays a full-size dots Lottie animation from the uikit
 * resources over it.
 */
@Composable
private fun StaticGift(
    giftId: Long
) {
    GiftImage(
        ImageSource.Reference(ImageType.GIFT.getSmallRef(giftId)),
        null,
        Modifier
            .size(128.dp)
            .graphicsLayer { scaleIn() }
    )
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim_dots))
    LottieAnimation(
        composition,
        Modifier.fillMaxSize()
    )
}

/**
 * Plays the VIP animation for this gift id once, not looped, at 256dp.
 */
@Composable
private fun AnimatedGift(
    giftId: Long
) {
    VipGiftAnimation(
        modifier = Modifier
            .size(256.dp)
            .graphicsLayer { scaleIn() },
        giftId = giftId,
        isLooped = false
    )
}

/**
 * Hands GiftImage both the small gift image and a Lottie spec built from the file's path, in a
 * fixed 192dp square.
 */
@Composable
private fun LottieGift(
    giftId: Long,
    animationFile: File
) {
    GiftImage(
        ImageSource.Reference(ImageType.GIFT.getSmallRef(giftId)),
        LottieCompositionSpec.File(animationFile.path),
        Modifier.width(192.dp).height(192.dp)
    )
}
