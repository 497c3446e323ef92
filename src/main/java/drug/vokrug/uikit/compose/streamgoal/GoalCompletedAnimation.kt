/*
 * Plays a stream-goal-completed celebration: a glowing diamond whose grey overlay recedes, a
 * ribbon card that scales in with the goal amount, then a glare flash and full-screen confetti.
 * GoalCompletedAnimation reads the trigger flag and speed multiplier from the state, drives
 * several Animatable values in a fixed order inside one coroutine, and the drawing code reads
 * those values each frame. drawGoalDiamonds layers the coloured diamond, a cropped grey copy and a
 * fading glare on the canvas. Turning the trigger off snaps every value back to its start and
 * hides the confetti.
 */
package drug.vokrug.uikit.compose.streamgoal

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import drug.vokrug.L10n
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme

import kotlin.math.roundToInt

// Above this ratio the grey overlay is not drawn at all.
private const val GREY_RATIO_HIDDEN = 20f

/**
 * Each reset starts from zero background alpha, zero card scale, zero glare and a grey ratio of 1.
 * At that ratio the grey overlay covers the whole diamond.
 */
@Composable
fun GoalCompletedAnimation(viewState: State<StreamGoalCompletedAnimationState>) {
    val lottieComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.anim_stream_goal_completed_confetti)
    )

    // The canvas layer alpha uses this value, so the radial glow and the diamonds fade in
    // together.
    val backgroundAlpha = remember { Animatable(0f) }
    val diamondGlareAlpha = remember { Animatable(0f) }
    val showLottie = remember { mutableStateOf(false) }
    // The drawing code divides the canvas height by this value to get the grey strip height. A
    // value of 1 gives full grey, and any value above GREY_RATIO_HIDDEN gives none.
    val greyColorRatio = remember { Animatable(1f) }
    // Scales the ribbon card from nothing to full size.
    val scale = remember { Animatable(0f) }

    // Multiplies every base duration. With 1 the steps take 150, 3000, 300 and 2000 ms, and with
    // 0.5 they take 75, 1500, 150 and 1000 ms.
    val speedMultiplier = viewState.value.animationSpeedMultiplier
    val fadeDuration = (150 * speedMultiplier).roundToInt()
    val colorDuration = (3000 * speedMultiplier).roundToInt()
    val scaleDuration = (300 * speedMultiplier).roundToInt()
    val glareDuration = (2000 * speedMultiplier).roundToInt()

    val diamondColoredImage = ImageBitmap.imageResource(R.drawable.ic_goal_completed_diamond_colored)
    val diamondGrayImage = ImageBitmap.imageResource(R.drawable.ic_goal_completed_diamond_gray)
    val diamondGlareImage = ImageBitmap.imageResource(R.drawable.ic_goal_completed_diamond_glare)

    // The two LaunchedEffect calls sit in different branches, so they are separate call sites.
    // Flipping the trigger removes one from composition, which cancels its coroutine, and starts
    // the other.
    if (viewState.value.trigger) {
        // Each animateTo suspends until it finishes. The steps therefore run strictly one after
        // another: fade, colour, scale, then glare and confetti.
        LaunchedEffect(Unit) {
            backgroundAlpha.animateTo(1f, tween(fadeDuration))
            // The target is one past the cut-off, so the ratio ends above GREY_RATIO_HIDDEN and
            // the grey strip drops to zero height instead of stopping at a sliver.
            greyColorRatio.animateTo(GREY_RATIO_HIDDEN + 1f, tween(colorDuration))
            scale.animateTo(1f, tween(scaleDuration))
            // The glare appears at full strength in the same step the confetti starts, then fades
            // out over glareDuration.
            diamondGlareAlpha.snapTo(1f)
            showLottie.value = true
            diamondGlareAlpha.animateTo(0f, tween(glareDuration))
        }
    } else {
        // Snaps rather than animates, so a later trigger always replays from the initial look.
        LaunchedEffect(Unit) {
            backgroundAlpha.snapTo(0f)
            greyColorRatio.snapTo(1f)
            scale.snapTo(0f)
            diamondGlareAlpha.snapTo(0f)
        }
        // Runs on every composition while the trigger is off, so the confetti never stays visible
        // after a reset.
        showLottie.value = false
    }

    Box(modifier = Modifier.fillMaxSize()) {
        if (showLottie.value) {
            LottieAnimation(
                composition = lottieComposition,
                modifier = Modifier.fillMaxSize(),
                speed = viewState.value.animationSpeedMultiplier,
                contentScale = ContentScale.Crop
            )
        }
        Box(
            modifier = Modifier
                .requiredSize(256.dp)
                .align(Alignment.Center)
        ) {
            // A 128 dp canvas centred in a 256 dp box; the blue radial gradient behind the
            // diamonds forms the glow.
            Canvas(
                modifier = Modifier
                    .graphicsLayer(alpha = backgroundAlpha.value)
                    .align(Alignment.Center)
                    .background(
                        Brush.radialGradient(
                            listOf(
                                DgvgComposeTheme.colors.tints.blue.copy(alpha = 0.6f),
                                Color.Transparent
                            )
                        )
                    )
                    .requiredSize(128.dp)
            ) {
                drawGoalDiamonds(
                    diamondColoredImage,
                    greyColorRatio,
                    diamondGrayImage,
                    diamondGlareImage,
                    diamondGlareAlpha
                )
            }
            // Pinned to the top of the 256 dp box and scaled by the scale Animatable, so the card
            // grows from its centre.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .scale(scale.value)
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .paint(painterResource(R.drawable.ic_gift_ribbon))
                ) {
                    Spacer(modifier = Modifier.size(16.dp))
                    Text(
                        text = L10n.localize("stream_goal_completed_anim_title"),
                        color = DgvgComposeTheme.colors.static.primaryDark,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2
                    )
                    Row(
                        modifier = Modifier
                            .wrapContentSize(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_diamond_colored),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 4.dp)
                        )
                        // Shows the goal amount string exactly as the state supplies it.
                        Text(
                            text = viewState.value.goalAmount,
                            color = DgvgComposeTheme.colors.static.tertiaryDark,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.caption
                        )
                    }
                }
            }
        }
    }
}

/**
 * The grey image is cropped to a top strip of canvas width and the computed height. With no
 * dstSize, it is drawn at that same size from the top-left corner. SrcIn keeps grey pixels only
 * where the coloured diamond already painted. For a 300 px tall canvas, ratio 1 gives 300 rows,
 * ratio 3 gives 100, ratio 20 gives 15, and ratio 21 gives 0. The glare is drawn at its own size,
 * starting at the horizontal midpoint.
 */
private fun DrawScope.drawGoalDiamonds(
    coloredDiamond: ImageBitmap,
    greyColorRatio: Animatable<Float, AnimationVector1D>,
    greyDiamond: ImageBitmap,
    diamondGlare: ImageBitmap,
    diamondGlareAlpha: Animatable<Float, AnimationVector1D>
) {
    this.drawImage(
        image = coloredDiamond,
        dstSize = IntSize(size.width.toInt(), size.height.toInt())
    )
    val height = if (greyColorRatio.value > GREY_RATIO_HIDDEN) {
        0
    } else {
        (size.height / greyColorRatio.value).toInt()
    }
    this.drawImage(
        image = greyDiamond,
        srcSize = IntSize(size.width.toInt(), height),
        blendMode = BlendMode.SrcIn
    )
    this.drawImage(
        image = diamondGlare,
        dstOffset = IntOffset(
            x = (size.width / 2).toInt(),
            y = 0
        ),
        dstSize = IntSize(diamondGlare.width, diamondGlare.height),
        alpha = diamondGlareAlpha.value
    )
}

@Preview
@Composable
fun GoalCompletedAnimationPreview() {
    // Starts with the trigger on, so the preview plays the full sequence at once.
    val viewState = remember { mutableStateOf(StreamGoalCompletedAnimationState(trigger = true)) }
    GoalCompletedAnimation(viewState = viewState)
}
