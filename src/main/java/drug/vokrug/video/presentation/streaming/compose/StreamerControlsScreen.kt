/*
 * Draws the streamer's pre-stream overlay: header buttons, a mode description, camera-switch and
 * start buttons, and a horizontally draggable carousel of stream modes. StreamerControlsScreen
 * adapts the view model. It subscribes to the hints visibility pair, and it wraps mode and
 * hide/show changes with a long-press haptic before forwarding them. StreamerControlsScreenContent
 * keeps all UI state itself: the selected mode, the drag offset and its bounds, and a hidden flag
 * that fades everything to 10% alpha. A drag moves the carousel within one neighbour on each side
 * and reports each change of the nearest mode; on release a spring settles the row on the selected
 * mode. While hidden, any tap or drag only brings the controls back.
 */
package drug.vokrug.video.presentation.streaming.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import drug.vokrug.L10n
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.localizeCompose
import drug.vokrug.video.R
import drug.vokrug.video.presentation.streaming.IVideoStreamingControlsViewModel
import drug.vokrug.video.presentation.streaming.IVideoStreamingControlsViewModel.StreamMode
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * Bottom shading, transparent to 70% black, drawn as a 304dp band behind the bottom controls.
 */
private val bottomShadingBrush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f)))
/**
 * The same gradient reversed, drawn as an 80dp band behind the header buttons.
 */
private val headerShadingBrush = Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.7f), Color.Transparent))

/**
 * Connects the view model to the stateless content. Mode selection and hide/show changes both
 * trigger a LongPress haptic and are then passed to the view model; the other button callbacks go
 * straight through.
 */
@Composable
fun StreamerControlsScreen(
    viewModel: IVideoStreamingControlsViewModel,
    statusBarHeight: Int,
    onInfoClick: () -> Unit = {},
    onStreamHintsClick: () -> Unit = {}
) {
    // Each emission is a pair: the first value shows the hints button and the second shows its
    // badge.
    val visibilityFlow = viewModel.showStreamerOnboardingStoriesControlsVisibilityFlow()
    // Both values start as false, so the button and badge stay hidden until the first emission
    // arrives.
    val showHintsButton by visibilityFlow.map { it.first }.subscribeAsState(false)
    val showHintsBadge by visibilityFlow.map { it.second }.subscribeAsState(false)
    val haptic = LocalHapticFeedback.current
    StreamerControlsScreenContent(
        items = viewModel.streamModes,
        statusBarHeight = statusBarHeight,
        showHintsButton = showHintsButton,
        showHintsBadge = showHintsBadge,
        useFrontCamera = viewModel.getUseFrontCameraState().value,
        onModeSelected = { mode ->
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            viewModel.onModeSelected(mode)
        },
        onUiHiddenStateChanged = { hidden ->
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            viewModel.onStartStreamUIHiddenStateChanged(hidden)
        },
        onSwitchCameraClick = viewModel::onSwitchCameraClicked,
        onCloseClick = viewModel::onCloseClicked,
        onStartStreamClick = viewModel::onStartStreamClicked,
        onInfoClick = onInfoClick,
        onStreamHintsClick = onStreamHintsClick
    )
}

/**
 * Holds all carousel and visibility state locally and reports changes only through the callbacks.
 * Every parameter except items and statusBarHeight has a default, which lets the preview call it
 * with just those two. items must not be empty, because the initial selection is items.first().
 */
@Composable
fun StreamerControlsScreenContent(
    items: List<StreamMode>,
    statusBarHeight: Int,
    showHintsButton: Boolean = true,
    showHintsBadge: Boolean = true,
    useFrontCamera: Boolean = true,
    onModeSelected: (StreamMode) -> Unit = {},
    onUiHiddenStateChanged: (hidden: Boolean) -> Unit = {},
    onSwitchCameraClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    onStartStreamClick: () -> Unit = {},
    onInfoClick: () -> Unit = {},
    onStreamHintsClick: () -> Unit = {}
) {
    // One carousel slot is itemWidth plus itemSpacing, a pitch of 94dp. The offset math and the
    // row layout below both depend on this pitch.
    val itemWidth = 88.dp
    val itemSpacing = 6.dp
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current

    // dragOffset is the live row offset during a gesture, and isDragged decides whether the row
    // follows it or the spring animation.
    var dragOffset by remember { mutableStateOf(0.dp) }
    var isDragged by remember { mutableStateOf(false) }
    var uiHidden by remember { mutableStateOf(false) }
    // The alpha is applied to the whole screen box, so hidden controls are faint but still receive
    // taps and drags.
    val uiAlpha by animateFloatAsState(if (uiHidden) 0.1f else 1.0f)

    // While the controls are hidden, a click only brings them back.
    val controlClickHandler: (interaction: () -> Unit) -> Unit = { interaction ->
        if (!uiHidden) {
            interaction()
        } else {
            uiHidden = false
            onUiHiddenStateChanged(false)
        }
    }

    // Horizontal offset of the mode row that centers each mode.
    val itemOffsets = items.mapIndexed { index, streamMode ->
        streamMode to (items.lastIndex / 2f - index) * (itemWidth + itemSpacing)
    }.toMap()

    // The remember has no key, so a later change to items does not reset the selection.
    var selectedMode by remember { mutableStateOf(items.first()) }
    // Starts the spring at the first mode's offset. With three modes, lastIndex / 2 is 1, so the
    // offsets are +94dp, 0 and −94dp. The row therefore starts shifted 94dp right, which puts the
    // first label in the centre.
    val springOffset = remember { Animatable(itemOffsets.getValue(selectedMode), Dp.VectorConverter) }
    // Switches the row between the finger-driven offset and the animated one. The switch is
    // derived from state, so it recomposes whenever isDragged, dragOffset or the spring value
    // changes.
    val rowOffset by remember {
        derivedStateOf { if (isDragged) dragOffset else springOffset.value }
    }
    // Clamp range for dragOffset. It is recomputed at drag start and whenever the nearest mode
    // changes.
    var minDragOffset by remember { mutableStateOf(0.dp) }
    var maxDragOffset by remember { mutableStateOf(0.dp) }

    // Clamps the index so the first mode's previous mode and the last mode's next mode are the
    // mode itself. indexOf's −1 for a missing mode also clamps to index 0.
    val getStreamModeByIndex: (Int) -> StreamMode = { index ->
        items[index.coerceIn(0, items.lastIndex)]
    }
    val getPrevStreamMode: (StreamMode) -> StreamMode = { mode ->
        getStreamModeByIndex(items.indexOf(mode) - 1)
    }
    val getNextStreamMode: (StreamMode) -> StreamMode = { mode ->
        getStreamModeByIndex(items.indexOf(mode) + 1)
    }
    // Offsets decrease as the index grows, so min and max order the two ends whichever mode comes
    // first.
    val updateDragOffsetsBounds: (StreamMode, StreamMode) -> Unit = { fromMode, toMode ->
        val fromOffset = itemOffsets.getValue(fromMode)
        val toOffset = itemOffsets.getValue(toMode)
        minDragOffset = Dp(min(fromOffset.value, toOffset.value))
        maxDragOffset = Dp(max(fromOffset.value, toOffset.value))
    }
    // Lets a drag run from the previous neighbour's centre to the next one's. With three modes,
    // the middle mode gets −94..94dp and the first gets 0..94dp.
    val updateDragOffsetsBoundsForMode: (StreamMode) -> Unit = { mode ->
        updateDragOffsetsBounds(getPrevStreamMode(mode), getNextStreamMode(mode))
    }
    // Picks the mode whose centre is closest to dragOffset. On a tie, the earlier entry in items
    // wins: at 47dp between +94 and 0, the first mode is chosen.
    val updateSelectedItem: () -> Unit = {
        val nearestMode = itemOffsets.entries.minBy { abs(it.value.value - dragOffset.value) }.key
        if (nearestMode != selectedMode) {
            // Narrows the bounds to the span between the new and the old mode. After one switch,
            // the same gesture can only move between those two modes and cannot skip further.
            updateDragOffsetsBounds(nearestMode, selectedMode)
            // The callback fires before selectedMode is updated, and it fires on every crossing
            // during a drag, not only at release.
            onModeSelected(nearestMode)
            selectedMode = nearestMode
        }
    }

    // Each delta arrives in pixels, is converted to dp, added, clamped, and checked for a new
    // nearest mode, so the selection follows the finger mid-drag.
    val draggableState = rememberDraggableState { delta ->
        dragOffset = (density.run { delta.toDp() } + dragOffset).coerceIn(minDragOffset, maxDragOffset)
        updateSelectedItem()
    }
    // The interaction source is used only with indication = null, so taps on the background show
    // no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Drag and click listen on the full-screen box, and the graphics-layer alpha fades every child
    // together.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer(alpha = uiAlpha)
            .draggable(
                state = draggableState,
                orientation = Orientation.Horizontal,
                onDragStarted = {
                    springOffset.stop()
                    dragOffset = springOffset.value
                    isDragged = true
                    updateDragOffsetsBoundsForMode(selectedMode)
                    if (uiHidden) {
                        // A drag that starts while hidden reveals the controls and still moves the
                        // carousel.
                        uiHidden = false
                        onUiHiddenStateChanged(false)
                    }
                },
                onDragStopped = {
                    updateSelectedItem()
                    coroutineScope.launch {
                        // snapTo runs before isDragged is cleared, so rowOffset switches to the
                        // spring already at the finger position and the row does not jump. The
                        // spring then animates to the selected mode's centre.
                        springOffset.snapTo(dragOffset)
                        isDragged = false
                        springOffset.animateTo(itemOffsets.getValue(selectedMode))
                    }
                }
            )
            .clickable(interactionSource = interactionSource, indication = null) {
                // A background tap toggles hiding. When the controls are already hidden,
                // controlClickHandler shows them instead, so both paths end with them visible.
                controlClickHandler {
                    uiHidden = !uiHidden
                    onUiHiddenStateChanged(uiHidden)
                }
            }
    ) {
        Box(
            modifier = Modifier
                .background(bottomShadingBrush)
                .fillMaxWidth()
                .height(304.dp)
                .align(Alignment.BottomCenter))
        Box(
            modifier = Modifier
                .background(headerShadingBrush)
                .fillMaxWidth()
                .height(80.dp)
                .align(Alignment.TopCenter))

        // statusBarHeight arrives in pixels; it is converted to dp and added to the header padding
        // so the buttons sit below the status bar.
        val statusBarOffset = density.run { statusBarHeight.toDp() }
        if (showHintsButton) {
            // The trailing lambda is drawn inside the button, which lets the badge sit in its
            // top-end corner.
            StreamIconButton(
                R.drawable.ic_stream_hints_lightbulb,
                Modifier
                    .padding(start = 16.dp, top = 16.dp + statusBarOffset)
                    .align(Alignment.TopStart),
                StreamIconButtonSize.StreamHeader,
                DgvgComposeTheme.colors.widget.widgetContainer,
                iconTint = DgvgComposeTheme.colors.widget.widgetIcon,
                onClick = { controlClickHandler(onStreamHintsClick) }
            ) {
                // The badge is an 8dp red circle shown only when showHintsBadge is true.
                if (showHintsBadge) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(Color.Red)
                    )
                }
            }
        }

        // Align comes before padding here, the reverse of the hints button; in both cases the 16dp
        // inset is measured from the screen edge.
        StreamIconButton(
            R.drawable.ic_xmark_extra_bold,
            Modifier
                .align(Alignment.TopEnd)
                .padding(top = 16.dp + statusBarOffset, end = 16.dp),
            StreamIconButtonSize.StreamHeader,
            DgvgComposeTheme.colors.widget.widgetContainer,
            iconTint = DgvgComposeTheme.colors.widget.widgetIcon,
            onClick = { controlClickHandler(onCloseClick) }
        )
        // Bottom stack: optional info icon, description, action row, and mode carousel. It grows
        // from the bottom edge.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The info button exists only in Public mode, so the column's height, and with it the
            // description's position, changes with the mode.
            if (selectedMode == StreamMode.Public) {
                Box(
                    modifier = Modifier
                        .size(28.dp)
                        .clip(CircleShape)
                        .clickable { controlClickHandler(onInfoClick) },
                    contentAlignment = Alignment.Center
                ) {
                    // The content description is empty, so accessibility services get no label for
                    // this icon.
                    Icon(
                        ImageVector.vectorResource(R.drawable.ic_info_white),
                        "",
                        tint = Color.White.copy(alpha = 0.6f)
                    )
                }
            }
            // The description is fixed at 280dp wide and wraps inside that width.
            Text(
                getDescriptionText(selectedMode),
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .width(280.dp),
                color = Color.White.copy(alpha = 0.75f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption
            )
            // The layout is 16dp, camera button, 14dp, start button, 14dp, an empty gap as wide as
            // a default icon button, then 16dp. The right side mirrors the left, so the weighted
            // start button stays centred.
            Row(
                modifier = Modifier.padding(bottom = 24.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Spacer(Modifier.width(16.dp))
                StreamIconButton(
                    R.drawable.ic_arrow_triangle_circlepath_bold,
                    backgroundColor = DgvgComposeTheme.colors.widget.widgetContainer,
                    borderColor = DgvgComposeTheme.colors.widget.widgetStroke,
                    onClick = { controlClickHandler(onSwitchCameraClick) }
                )
                Spacer(Modifier.width(14.dp))
                // The start button is given selectedMode and fills whatever width the spacers
                // leave.
                StartStreamButton(selectedMode, Modifier.weight(1f)) {
                    controlClickHandler(onStartStreamClick)
                }
                Spacer(Modifier.width(14.dp))
                Spacer(Modifier.width(StreamIconButtonSize.Default.size))
                Spacer(Modifier.width(16.dp))
            }
            // The carousel is laid out unbounded and centred, so it can be wider than the screen;
            // rowOffset then slides it.
            Box(contentAlignment = Alignment.Center) {
                // The row is a spacer followed by label and spacer for each item, 6 + n × 94dp
                // wide. Item i's centre lies 94 × (i − lastIndex / 2) dp from the row centre, the
                // negation of itemOffsets. Changing the widths or the spacer pattern breaks the
                // centring.
                Row(
                    modifier = Modifier
                        .wrapContentSize(Alignment.Center, unbounded = true)
                        .offset(x = rowOffset)
                        .padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This guard only skips drawing; an empty list has already failed at
                    // items.first().
                    if (items.isEmpty()) return@Row
                    val spacerModifier = Modifier
                        .width(itemSpacing)
                        .fillMaxHeight()
                    Spacer(spacerModifier)
                    val shape = RoundedCornerShape(8.dp)
                    items.forEach { item ->
                        Text(
                            getText(item),
                            modifier = Modifier
                                .clip(shape)
                                .clickable {
                                    // A tap selects that mode directly, even one several slots
                                    // away. The drag bounds are not updated here because every
                                    // drag start recomputes them.
                                    controlClickHandler {
                                        coroutineScope.launch {
                                            selectedMode = item
                                            onModeSelected(item)
                                            // The spring animates from its current value, which is
                                            // the offset left behind by the last drag or tap.
                                            springOffset.animateTo(itemOffsets.getValue(item))
                                        }
                                    }
                                }
                                .width(itemWidth),
                            color = if (item == selectedMode) Color.White else Color.White.copy(alpha = 0.6f),
                            overflow = TextOverflow.Ellipsis,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = MaterialTheme.typography.caption
                        )
                        Spacer(spacerModifier)
                    }
                }
            }
        }
    }
}

/**
 * Maps each mode to a localized description by key, with a built-in fallback string. The when is
 * exhaustive over the enum, so adding a StreamMode constant needs a branch here.
 */
@Composable
private fun getDescriptionText(streamMode: StreamMode): String {
    return when (streamMode) {
        StreamMode.Private -> L10n.localizeCompose(
            "stream_mode_private_description",
            "\u0422\u0440\u0430\u043d\u0441\u043b\u044f\u0446\u0438\u044f \u043f\u043e\u043b\u043d\u043e\u0441\u0442\u044c\u044e \u043a\u043e\u043d\u0444\u0438\u0434\u0435\u043d\u0446\u0438\u0430\u043b\u044c\u043d\u0430. \u0422\u043e\u043b\u044c\u043a\u043e \u043f\u0440\u0438\u0433\u043b\u0430\u0448\u0435\u043d\u043d\u044b\u0435 \u0432\u0430\u043c\u0438 \u0437\u0440\u0438\u0442\u0435\u043b\u0438 \u0441\u043c\u043e\u0433\u0443\u0442 \u043f\u0440\u0438\u0441\u043e\u0435\u0434\u0438\u043d\u0438\u0442\u044c\u0441\u044f."
        )
        StreamMode.Public -> L10n.localizeCompose(
            "stream_mode_public_description",
            "\u0412 \u043f\u0443\u0431\u043b\u0438\u0447\u043d\u043e\u0439 \u0442\u0440\u0430\u043d\u0441\u043b\u044f\u0446\u0438\u0438 \u0437\u0430\u043f\u0440\u0435\u0449\u0435\u043d\u044b: \u043d\u0430\u0433\u043e\u0442\u0430, \u043e\u0441\u043a\u043e\u0440\u0431\u043b\u0435\u043d\u0438\u044f, \u0440\u0435\u043a\u043b\u0430\u043c\u0430, \u043c\u043e\u0448\u0435\u043d\u043d\u0438\u0447\u0435\u0441\u0442\u0432\u043e. \u041f\u0440\u0438 \u043d\u0435\u0441\u043e\u0431\u043b\u044e\u0434\u0435\u043d\u0438\u0438 \u043f\u0440\u0430\u0432\u0438\u043b \u0432\u0430\u0448 \u0430\u043a\u043a\u0430\u0443\u043d\u0442 \u0431\u0443\u0434\u0435\u0442 \u0437\u0430\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u043d."
        )
        StreamMode.Premium -> L10n.localizeCompose(
            "stream_mode_premium_description",
            "\u0417\u0440\u0438\u0442\u0435\u043b\u0438 \u0441\u043c\u043e\u0433\u0443\u0442 \u0441\u043c\u043e\u0442\u0440\u0435\u0442\u044c \u0442\u0440\u0430\u043d\u0441\u043b\u044f\u0446\u0438\u044e, \u0435\u0441\u043b\u0438 \u043f\u043e\u0434\u0430\u0440\u044f\u0442 \u0432\u0430\u043c \u043f\u043e\u0434\u0430\u0440\u043e\u043a. \u0422\u0440\u0430\u043d\u0441\u043b\u044f\u0446\u0438\u044f \u043e\u0442\u043e\u0431\u0440\u0430\u0436\u0430\u0435\u0442\u0441\u044f \u0442\u043e\u043b\u044c\u043a\u043e \u0434\u043b\u044f \u043f\u043e\u0434\u043f\u0438\u0441\u0447\u0438\u043a\u043e\u0432."
        )
    }
}

/**
 * Carousel label for each mode, looked up the same way as the descriptions and needing a branch
 * for any new constant.
 */
@Composable
private fun getText(streamMode: StreamMode): String {
    return when (streamMode) {
        StreamMode.Private -> L10n.localizeCompose(
            "stream_mode_private",
            "\u041f\u0420\u0418\u0412\u0410\u0422\u041d\u0410\u042f"
        )
        StreamMode.Public -> L10n.localizeCompose(
            "stream_mode_public",
            "\u041f\u0423\u0411\u041b\u0418\u0427\u041d\u0410\u042f"
        )
        StreamMode.Premium -> L10n.localizeCompose(
            "stream_mode_premium",
            "\u041f\u0420\u0415\u041c\u0418\u0423\u041c"
        )
    }
}

/**
 * Dark-theme preview on a Nexus 5 frame.
 */
@Preview(device = Devices.NEXUS_5)
@Composable
fun StreamerControlsScreenPreviewDark() {
    StreamerControlsScreenPreview(true)
}

/**
 * Light-theme preview on the same device.
 */
@Preview(device = Devices.NEXUS_5)
@Composable
fun StreamerControlsScreenPreviewLight() {
    StreamerControlsScreenPreview(false)
}

/**
 * Shows every enum mode with no status-bar inset. Because of the defaults, both the hints button
 * and its badge are visible and every callback does nothing.
 */
@Composable
fun StreamerControlsScreenPreview(darkTheme: Boolean) {
    DgvgComposeTheme(darkTheme) {
        StreamerControlsScreenContent(
            items = StreamMode.values().toList(),
            statusBarHeight = 0
        )
    }
}
