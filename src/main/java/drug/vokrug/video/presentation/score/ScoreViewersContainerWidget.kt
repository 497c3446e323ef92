/*
 * Composable chips for a stream screen: a viewer counter and a score counter. ViewersCounterWidget
 * shows a chip of overlapping viewer avatars with an animated border when listItems is non-empty,
 * and an eye-icon counter otherwise. Both show "viewers/limit" for private streams. The two
 * CounterWidget overloads fill BaseCounterWidget's image slot with either a drawable or a user
 * avatar, and BaseCounterWidget lays out that image followed by bold text.
 */
package drug.vokrug.video.presentation.score

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColor
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.uikit.widget.image.UserAvatar
import drug.vokrug.uikit.widget.image.getVipComposeColor
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.R

/**
 * The separator background is appended after the caller's modifier, so it is drawn inside any clip
 * the caller set and over any background the caller already applied.
 */
@Composable
private fun BaseCounterWidget(
    modifier: Modifier,
    amountText: String,
    imageContent: @Composable (Modifier) -> Unit
) = Row(
    modifier = modifier.background(
        DgvgComposeTheme.colors.separator.elements,
        CircleShape
    ),
    verticalAlignment = Alignment.CenterVertically
) {
    // Padding is applied before size, so the slot takes a 28dp square with a 20dp image centred in
    // it.
    imageContent(
        Modifier
            .padding(4.dp)
            .size(20.dp)
    )
    // There is no start padding here because the image slot's 4dp padding already separates the
    // image from the text.
    Text(
        text = amountText,
        modifier = Modifier.padding(end = 10.dp),
        style = DgvgComposeTheme.typography.caption1B,
        color = DgvgComposeTheme.colors.labels.primary
    )
}

@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ScoreViewersContainerWidgetPreview() {
    DgvgComposeTheme() {}
}

@Composable
fun ViewersCounterWidget(
    viewState: ScoreViewersContainerViewState,
    onViewersWidgetClick: () -> Unit
) {
    // The result is always a String. For a private stream with viewersCount "12" and a limit of 50
    // it is "12/50"; for a public stream it is just "12".
    val streamLimit = when {
        viewState.isStreamPrivate -> "${viewState.viewersCount}/${viewState.privateStreamViewersLimit}"
        else -> viewState.viewersCount
    }

    // This check also protects VipViewersChipWidget, which reads the first list item without
    // checking.
    if (viewState.listItems.isNotEmpty()) {
        // The raw count and limit are passed on, and the chip builds the same "count/limit" text
        // itself.
        VipViewersChipWidget(
            count = viewState.privateStreamViewersLimit,
            isPrivate = viewState.isStreamPrivate,
            vipViewersCount = viewState.viewersCount,
            viewState = viewState.listItems,
            onViewersWidgetClick = onViewersWidgetClick
        )
    } else {
        // Clip comes before clickable, so the touch ripple stays inside the circle.
        CounterWidget(
            icon = R.drawable.ic_eye_bold,
            amountText = streamLimit,
            modifier = Modifier
                .clip(CircleShape)
                .background(
                    DgvgComposeTheme.colors.widget.widgetContainer,
                    CircleShape
                )
                .border(1.dp, DgvgComposeTheme.colors.widget.widgetStroke, CircleShape)
                .clickable { onViewersWidgetClick() },
            color = DgvgComposeTheme.colors.static.secondaryLight
        )
    }
}

@Composable
private fun VipViewersChipWidget(
    count: Int,
    isPrivate: Boolean,
    vipViewersCount: String,
    viewState: List<VipViewerWidgetItemState>,
    onViewersWidgetClick: () -> Unit
) {
    // The transition is keyed on the first item's VIP level. When the first viewer's level
    // changes, the border color springs from the old level's color to the new one. An empty list
    // would throw at index 0.
    val transitionBorderState = updateTransition(viewState[0].userVipLevel, label = "transition")
    val borderColor by transitionBorderState.animateColor(
        transitionSpec = {
            spring()
        },
        label = "borderColor"
    ) { getVipComposeColor(it) }
    // The formatting matches streamLimit in ViewersCounterWidget, so both chip variants show
    // identical text.
    val viewersCountLimit = when {
        isPrivate -> "$vipViewersCount/$count"
        else -> vipViewersCount
    }
    // animateContentSize is last in the chain, so the chip's width animates when avatars are added
    // or removed or the count text changes length.
    Row(
        modifier = Modifier
            .background(
                color = DgvgComposeTheme.colors.widget.widgetContainer,
                shape = CircleShape,
            )
            .border(
                shape = CircleShape,
                width = 1.dp,
                color = borderColor
            )
            .clip(CircleShape)
            .clickable { onViewersWidgetClick() }
            .animateContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The negative spacing makes each avatar overlap its neighbour by 4dp.
        Row(
            modifier = Modifier.padding(
                start = 4.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy((-4).dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each Box draws a border in its viewer's own VIP color, while the avatar inside is
            // given UserVipLevel.NONE.
            viewState.forEachIndexed { index, userViewer ->
                Box(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .size(20.dp)
                        // earlier avatars are drawn above the ones they overlap
                        .zIndex(-index.toFloat())
                        .border(1.dp, getVipComposeColor(userViewer.userVipLevel), CircleShape)
                ) {
                    UserAvatar(
                        userViewer.imageSource,
                        UserVipLevel.NONE,
                        Modifier.fillMaxSize()
                    )
                }
            }
        }

        // A 4dp start gap keeps the text clear of the last overlapped avatar, and the 10dp end
        // padding matches BaseCounterWidget.
        Text(
            text = viewersCountLimit,
            modifier = Modifier.padding(start = 4.dp, end = 10.dp),
            style = DgvgComposeTheme.typography.caption1B,
            color = DgvgComposeTheme.colors.labels.primary
        )
    }
}

/**
 * A null color means no color filter, so the drawable is drawn with its own colors.
 */
@Composable
private fun CounterWidget(
    modifier: Modifier = Modifier,
    amountText: String,
    @DrawableRes icon: Int,
    color: Color? = null
) = BaseCounterWidget(
    imageContent = { modifier ->
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = modifier,
            colorFilter = color?.let { ColorFilter.tint(it) }
        )
    },
    modifier = modifier,
    amountText = amountText
)

/**
 * The avatar receives the slot modifier from BaseCounterWidget, so it gets the same 28dp padded
 * box as the icon variant.
 */
@Composable
private fun CounterWidget(
    modifier: Modifier = Modifier,
    amountText: String,
    imageSource: ImageSource,
) = BaseCounterWidget(
    imageContent = {
        UserAvatar(imageSource, UserVipLevel.NONE, it)
    },
    modifier = modifier,
    amountText = amountText
)

/**
 * The score chip uses the avatar-image overload without any tint. Taps go to onWithdrawalClick,
 * and the surrounding row adds 8dp of horizontal padding.
 */
@Composable
fun ScoreCounterWidget(
    viewState: ScoreViewersContainerViewState,
    onWithdrawalClick: () -> Unit
) {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CounterWidget(
            amountText = viewState.ratingScore,
            imageSource = viewState.scoreIcon,
            modifier = Modifier
                .clip(CircleShape)
                .background(
                    DgvgComposeTheme.colors.widget.widgetContainer,
                    CircleShape
                )
                .border(1.dp, DgvgComposeTheme.colors.widget.widgetStroke, CircleShape)
                .clickable(onClick = onWithdrawalClick)
        )
    }
}
