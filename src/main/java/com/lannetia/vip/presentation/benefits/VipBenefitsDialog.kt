/*
 * Shows a VIP benefits dialog: a rounded panel with a colored glow at the top, a header for the
 * selected benefit, and two horizontal pagers over the same benefit list. VipBenefitsDialog keeps
 * selectedIndex. Scrolling either pager updates that index and moves the other pager to the same
 * page. The index then drives both the header and the animated glow color. BenefitInfoWidget draws
 * each page of the upper pager, and HeaderWidget shows the selected benefit's level, its lock
 * state and a close button that calls onDismiss.
 */
package com.lannetia.vip.presentation.benefits

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.pager.PagerIndicatorWidget
import drug.vokrug.uikit.compose.utils.fadingEdge
import drug.vokrug.uikit.widget.image.getVipComposeColor
import drug.vokrug.uikit.widget.image.getVipIcon
import com.lannetia.vip.presentation.benefits.model.VipBenefitViewState
import com.lannetia.vip.presentation.benefits.model.VipBenefitsDialogViewState

/**
 * Centers one benefit's title above its description, at full width so the centered text wraps
 * inside the page it is given.
 */
@Composable
fun BenefitInfoWidget(modifier: Modifier = Modifier, state: VipBenefitViewState) {
    Column(
      modifier = modifier.fillMaxWidth(),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
          text = state.titleText,
          color = DgvgComposeTheme.colors.composeOverlayPrimary,
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.h5
        )
        Text(
          text = state.descriptionText,
          color = DgvgComposeTheme.colors.static.tertiaryLight,
          textAlign = TextAlign.Center,
          style = MaterialTheme.typography.body1
        )
    }
}

/**
 * Top bar for the selected benefit: the level's icon when unlocked or a small lock otherwise, both
 * with the same tint, then "VIP" plus the level code. SpaceBetween pushes the circular close
 * button to the far edge.
 */
@Composable
private fun HeaderWidget(
  state: VipBenefitViewState,
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Row(
    modifier = modifier.fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.SpaceBetween
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
      Icon(
        painter = painterResource(id = if (state.isUnlocked) state.vipLevel.getVipIcon() else R.drawable.ic_lock_small),
        contentDescription = null,
        tint = DgvgComposeTheme.colors.static.tertiaryLight
      )
      Text(
        text = "VIP " + state.vipLevel.levelCode,
        color = DgvgComposeTheme.colors.static.tertiaryLight,
        style = MaterialTheme.typography.h6
      )
    }

    IconButton(
      onClick = onDismiss,
      modifier = Modifier
        .background(
          color = DgvgComposeTheme.colors.static.quaternaryLightLight,
          shape = CircleShape
        )
        .size(24.dp)
    ) {
      Icon(
        imageVector = Icons.Sharp.Close,
        contentDescription = null,
        tint = DgvgComposeTheme.colors.static.tertiaryLight,
      )
    }
  }
}

/**
 * The list index initialBenefitIndex seeds selectedIndex and both pager positions, so all three
 * agree before any scroll happens.
 */
@Composable
fun VipBenefitsDialog(
  viewState: VipBenefitsDialogViewState,
  onDismiss: () -> Unit
) {
  val benefitListImageSize = 168.dp
  // This is the index that the header and glow read. The scroll-sync effect below is the only
  // place that assigns it.
  var selectedIndex by remember { mutableStateOf(viewState.initialBenefitIndex) }
  val transition = updateTransition(targetState = selectedIndex, label = "transition")
  // Springs the glow color toward the selected benefit's color: the level's VIP color when
  // unlocked, the tertiary light color when locked.
  val vipColor by transition.animateColor(
    transitionSpec = { spring() },
    label = "vipColor",
  ) {
    val benefit = viewState.benefits.getOrNull(it) ?: return

    if (benefit.isUnlocked) {
      benefit.vipLevel.getVipComposeColor()
    } else {
      DgvgComposeTheme.colors.static.tertiaryLight
    }
  }

  // Both pagers take their page count from the same benefit list, so a page index from one is
  // always a valid page in the other when syncing.
  val imagePagerState = rememberPagerState(initialPage = viewState.initialBenefitIndex) { viewState.benefits.size }
  val infoPagerState = rememberPagerState(initialPage = viewState.initialBenefitIndex) { viewState.benefits.size }
  // The pager the user is scrolling comes first, the other one second; null while neither scrolls
  val pagerPair = remember {
    derivedStateOf {
      if (imagePagerState.isScrollInProgress) imagePagerState to infoPagerState
      else if (infoPagerState.isScrollInProgress) infoPagerState to imagePagerState
      else null
    }
  }
  // This restarts only when scrolling starts, stops, or moves to the other pager. While a pager
  // scrolls, each page it reaches becomes selectedIndex and the other pager is moved to it; a null
  // pair leaves selectedIndex unchanged.
  LaunchedEffect(pagerPair.value) {
    pagerPair.value?.let { (scrolling, other) ->
      snapshotFlow { scrolling.currentPage }.collect {
        selectedIndex = it
        other.scrollToPage(it)
      }
    }
  }

  // Padding comes after requiredHeight, so the background, canvas and content get 460 - 2 × 16 =
  // 428 dp of height inside a 460 dp box.
  Box(
    modifier = Modifier
      .requiredHeight(460.dp)
      .fillMaxWidth()
      .padding(horizontal = 8.dp, vertical = 16.dp)
      .background(
        color = DgvgComposeTheme.colors.vip.backgroundModal,
        shape = RoundedCornerShape(24.dp)
      )
  ) {
    Canvas(
      modifier = Modifier
        .matchParentSize()
        .align(Alignment.TopCenter),
      onDraw = {
        // Half-circle glow in the VIP color, centered on the top edge
        translate(top = -size.height / 2) {
          // The arc's oval is the whole canvas shifted up by half its height, so its center sits
          // on the top edge. Sweeping clockwise from 0° (3 o'clock) to 180° fills the lower half,
          // which is the part inside the panel. With a 428 dp canvas the oval spans -214 to 214 dp
          // vertically. The gradient goes from the VIP color at 25% alpha at that center to
          // transparent at half the canvas width.
          drawArc(
            brush = Brush.radialGradient(
              colors = listOf(vipColor.copy(alpha = 0.25f), Color.Transparent),
              radius = size.width / 2
            ),
            startAngle = 0f,
            sweepAngle = 180f,
            useCenter = true
          )
        }
      }
    )

    Column(
      modifier = Modifier.fillMaxWidth(),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Side padding of 168 / 1.5 = 112 dp narrows each page so that its neighbours show at both
      // sides. The gradient passed to fadingEdge is opaque only between 20% and 78% of the width
      // and transparent at both ends. Pages are keyed by each benefit's hashCode, so benefits need
      // distinct hashes for the pager to tell them apart.
      HorizontalPager(
        state = imagePagerState,
        contentPadding = PaddingValues(horizontal = benefitListImageSize / 1.5f),
        modifier = Modifier
          .padding(top = 36.dp)
          .fadingEdge(
            Brush.horizontalGradient(
              0.0f to Color.Transparent,
              0.2f to Color.Black,
              0.78f to Color.Black,
              1.0f to Color.Transparent
            )
          ),
        key = { viewState.benefits[it].hashCode() }
      ) {
        BenefitInfoWidget(state = viewState.benefits[it])
      }

      Spacer(modifier = Modifier.height(36.dp))

      // The indicator reads only imagePagerState, but the sync effect keeps that pager on the
      // lower pager's page too, so it follows scrolling on either one.
      PagerIndicatorWidget(imagePagerState)

      Spacer(modifier = Modifier.height(8.dp))

      // The lower pager shows only each benefit's title. It uses the same hashCode keys as the
      // upper pager, so both identify a given benefit's page the same way.
      HorizontalPager(
        state = infoPagerState,
        key = { viewState.benefits[it].hashCode() }
      ) {
        Text(text = viewState.benefits[it].titleText)
      }
    }

    // Drawn last so it sits above the canvas and both pagers. getOrNull leaves out the header when
    // selectedIndex is outside the list, for example when the list is empty.
    viewState.benefits.getOrNull(selectedIndex)?.let {
      HeaderWidget(
        state = it,
        onDismiss = onDismiss,
        modifier = Modifier
          .align(Alignment.TopCenter)
          .padding(16.dp)
      )
    }
  }

}

/**
 * Renders the dialog in the app theme with sample state from VipBenefitsDialogViewState.preview()
 * and a dismiss callback that does nothing.
 */
@[Composable Preview]
private fun VipBenefitsDialogPreview() {
  DgvgComposeTheme {
    VipBenefitsDialog(viewState = VipBenefitsDialogViewState.preview(), onDismiss = {})
  }
}
