/*
 * Draws a streamer's mini-profile bottom sheet in Jetpack Compose from a
 * StreamMiniProfileBSViewState, and reports every user action as a StreamMiniProfileBSIntents
 * value through one onIntent callback. StreamMiniProfileBSView stacks layers in a fixed-height
 * Box. First comes a rounded content column pushed down by topPaddingAvatarDp, then the optional
 * badge and gift images, the optional subscribe and more buttons, and finally the framed avatar,
 * which straddles the column's top edge. The column holds the name, status and city block, the
 * subscriptions band and the id text. The view keeps no state of its own apart from remembered
 * values, so a new state must come from the caller.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile.compose

import android.content.res.Configuration
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import drug.vokrug.L10n
import drug.vokrug.video.R
import drug.vokrug.getActivity
import drug.vokrug.profile.presentation.subscriptionsdata.ProfileSubscriptionsDataScreen
import drug.vokrug.profile.presentation.subscriptionsdata.ProfileSubscriptionsDataViewState
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.buttons.DgvgRoundButton
import drug.vokrug.uikit.compose.localizeCompose
import drug.vokrug.uikit.compose.text.UserInfoWidget
import drug.vokrug.uikit.compose.text.UserInfoWidgetUserData
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.uikit.widget.image.MultiSourceImage
import drug.vokrug.uikit.widget.image.UserAvatar
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.presentation.bottomsheets.miniprofile.model.StreamMiniProfileBSIntents
import drug.vokrug.video.presentation.bottomsheets.miniprofile.model.StreamMiniProfileBSViewState
import drug.vokrug.video.presentation.bottomsheets.miniprofile.model.StreamMiniProfileSubscribeButtonViewState

import com.lannetia.vip.presentation.VipFrameAnimation

/**
 * Draws a VIP frame with the avatar centred inside it, plus a transparent tap strip across the top
 * of the frame that sends onDismiss.
 */
@Composable
private fun Avatar(
    avatarSource: ImageSource,
    frameResId: Int,
    avatarSizeDp: Dp,
    topPaddingAvatarDp: Dp,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    // The frame is 2.2 times the avatar size, so a 128dp avatar gets a 281.6dp frame.
    val frameSizeDp = avatarSizeDp * 2.2F
    // The top padding places the frame's centre on the line topPaddingAvatarDp. With 160dp and a
    // 281.6dp frame, the padding is 160 - 140.8 = 19.2dp, so the centre lands at 160dp.
    // coerceAtLeast(0.dp) is needed because Compose padding throws on negative values, which would
    // occur if the frame were taller than twice topPaddingAvatarDp.
    Box(
        modifier = modifier
            .padding(
                top = (topPaddingAvatarDp - frameSizeDp / 2).coerceAtLeast(0.dp)
            )
            .size(frameSizeDp)
    ) {
        // The frame is drawn before the avatar, so the avatar image is painted over the frame's
        // centre.
        VipFrameAnimation(
            frameResId,
            true,
            Modifier
                .size(frameSizeDp)
                .align(Alignment.Center)
        )
        // Always passes UserVipLevel.NONE, whatever state.userData.vipLevel holds, so the
        // decoration comes only from frameResId.
        UserAvatar(
            avatarSource,
            UserVipLevel.NONE,
            Modifier
                .size(avatarSizeDp)
                .align(Alignment.Center)
        )
        // The interaction source is remembered so the same instance survives recomposition.
        // Passing indication = null below means taps show no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // The strip is the full frame width and as tall as the frame margin above the avatar,
        // (281.6 - 128) / 2 = 76.8dp. It spans 19.2dp to 96dp from the sheet's top, which lies
        // above the content column that starts at 160dp.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .size(
                    width = frameSizeDp,
                    height = (frameSizeDp - avatarSizeDp) / 2
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onDismiss
                )
        )
    }
}

@Composable
private fun City(name: String) {
    // weight(1f, fill = false) lets a long city name shrink and end in an ellipsis, so the 14dp
    // pin icon and the 4dp spacer keep their room without the text being stretched.
    Row(verticalAlignment = Alignment.CenterVertically) {
        val labelSecondary = DgvgComposeTheme.colors.labels.secondary
        Icon(
            painter = painterResource(id = R.drawable.ic_geo_location_mark),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = labelSecondary
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = name,
            modifier = Modifier.weight(1f, fill = false),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body2,
            color = labelSecondary,
            letterSpacing = (-0.15).sp
        )
    }
}

@Composable
private fun IdText(text: String, modifier: Modifier) {
    // This is a small fixed-style caption; the caller supplies the alignment and padding through
    // modifier.
    val labelQuaternary = DgvgComposeTheme.colors.labels.quaternary
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(
            color = labelQuaternary,
            fontSize = 9.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.17.sp,
            lineHeight = 12.sp
        )
    )
}

@Composable
private fun NameAndOnlineStatus(name: String, isOnline: Boolean) {
    // The name gets weight(1f, fill = false), so a long name is the part that ellipsizes, while
    // the dot and the status text keep their full width.
    Row(verticalAlignment = Alignment.CenterVertically) {
        val labelTertiary = DgvgComposeTheme.colors.labels.tertiary
        val style = MaterialTheme.typography.body2
        Text(
            modifier = Modifier.weight(1f, fill = false),
            text = name,
            color = labelTertiary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style
        )
        // Dot separator
        Box(
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .background(labelTertiary, CircleShape)
                .size(2.dp)
        )
        // localizeCompose takes a key and a fallback string. The online text is tinted with the
        // brand colour, and the offline text stays in labelTertiary.
        Text(
            text = if (isOnline) {
                L10n.localizeCompose("profile_online", "\u0412 \u0441\u0435\u0442\u0438")
            } else {
                L10n.localizeCompose("profile_offline_no_time", "\u041d\u0435 \u0432 \u0441\u0435\u0442\u0438")
            },
            color = if (isOnline) DgvgComposeTheme.colors.tints.brand else labelTertiary,
            style = style
        )
    }
}

/**
 * The public entry point builds the whole sheet from state and sends Dismiss, ShowContextMenu and
 * the subscribe button's own intent through onIntent. Children later in the Box are drawn over
 * earlier ones, so the avatar, being last, sits on top of everything.
 */
@Composable
fun StreamMiniProfileBSView(
    state: StreamMiniProfileBSViewState,
    onIntent: (StreamMiniProfileBSIntents) -> Unit = {},
) {
    val context = LocalContext.current
    // getActivity may yield null. The more button checks for this and sends ShowContextMenu only
    // when an activity is found.
    val activity = context.getActivity()
    val avatarSizeDp = 128.dp
    val giftSize = 96.dp
    // 128 / 2 + 96 = 160dp. This is where the rounded panel begins and where the avatar's centre
    // is placed.
    val topPaddingAvatarDp = avatarSizeDp / 2 + giftSize
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(536.dp)
    ) {
        // The background modifier comes after the top padding, so only the area below 160dp is
        // painted. The band above it stays see-through behind the avatar and the gift.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = topPaddingAvatarDp)
                .background(
                    DgvgComposeTheme.colors.background.elevation06dp,
                    RoundedCornerShape(
                        topStart = 14.dp,
                        topEnd = 14.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                ),
            verticalArrangement = Arrangement.Top
        ) {
            UserInfoBlock(
                state.name,
                state.city,
                state.online,
                state.isStreaming,
                state.userData
            )
            // Any VIP level other than NONE selects the second colour. It is used only for the
            // margins around the subscriptions band.
            val backgroundColor = when(state.userData.vipLevel) {
                UserVipLevel.NONE -> Color(0xFFF2F2F7)
                else -> Color(0xFF1C1C1E)
            }
            SubscriptionsBlock(state.subscriptionsData, color = backgroundColor)
            // The column's Alignment.End pushes the id text to the right edge.
            IdText(
                state.idText,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp)
            )
        }
        // The badge is drawn only when badgeSource is non-null. It sits at the left, 10dp below
        // the panel's top edge.
        state.badgeSource?.let { badge ->
            MultiSourceImage(
                badge,
                modifier = Modifier
                    .padding(start = 16.dp, top = topPaddingAvatarDp + 10.dp)
                    .size(60.dp)
                    .clip(RoundedCornerShape(8.dp))
            )
        }
        state.giftSource?.let { giftSource ->
            val giftSourceState = remember(state) { mutableStateOf(giftSource) }
            // The crossfade sits at the top-right, starting 12dp above the panel edge, so the 96dp
            // gift image overlaps that edge.
            Crossfade(
                targetState = giftSourceState.value,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = topPaddingAvatarDp - 12.dp, end = 6.dp),
                label = "CrossfadeGift"
            ) {
                MultiSourceImage(it, modifier = Modifier.size(96.dp))
            }
        }
        if (state.bottomButtonsVisible) {
            // The explicit BoxScope receiver lets SubscribeFABArea align its buttons to this Box's
            // bottom edge.
            this.SubscribeFABArea(
                state.subscribeButtonViewState,
                onIntent,
                onMoreClick = {
                    if (activity != null) {
                        onIntent(StreamMiniProfileBSIntents.ShowContextMenu(activity, state.showContextActions))
                    }
                }
            )
        }
        // The avatar is placed last so that it and its dismiss strip are drawn above the badge,
        // the gift and the panel.
        Avatar(
            avatarSource = state.avaSource,
            frameResId = state.frameResId,
            avatarSizeDp = avatarSizeDp,
            topPaddingAvatarDp = topPaddingAvatarDp,
            modifier = Modifier.align(Alignment.TopCenter),
            onDismiss = {
                onIntent(StreamMiniProfileBSIntents.Dismiss)
            }
        )
    }
}

@Composable
@Preview(device = "id:pixel_4", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(device = "id:pixel_4", uiMode = Configuration.UI_MODE_NIGHT_YES)
fun StreamMiniProfileBSViewPreview() {
    DgvgComposeTheme {
    }
}

/**
 * Places the round subscribe button at the bottom centre and a 32dp "more" circle at the bottom
 * right of the parent Box.
 */
@Composable
private fun BoxScope.SubscribeFABArea(
    viewState: StreamMiniProfileSubscribeButtonViewState,
    sendIntent: (StreamMiniProfileBSIntents) -> Unit,
    onMoreClick: () -> Unit
) {
    DgvgRoundButton(
        Modifier
            .padding(bottom = 40.dp)
            .shadow(elevation = 6.dp, shape = CircleShape)
            .align(Alignment.BottomCenter),
        {
            // The button does not choose its own action; it forwards whatever onClickIntent the
            // view state carries.
            sendIntent(viewState.onClickIntent)
        },
        viewState.isEnabled,
        ButtonDefaults.buttonColors(
            disabledBackgroundColor = DgvgComposeTheme.colors.background.elevation06dp
        ),
        viewState.buttonText,
        MaterialTheme.typography.subtitle1,
        if (viewState.isIconVisible) {
            R.drawable.ic_plus_circle
        } else {
            0
        },
        PaddingValues(horizontal = 16.dp, vertical = 12.dp)
    )
    // In this chain the background and border are drawn first, and clip then bounds the
    // clickable's ripple to the circle.
    Box(
        modifier = Modifier
            .padding(end = 16.dp, bottom = 48.dp)
            .size(32.dp)
            .align(Alignment.BottomEnd)
            .background(DgvgComposeTheme.colors.background.elevation24dp, CircleShape)
            .border(0.5.dp, DgvgComposeTheme.colors.static.light12PcBlack, CircleShape)
            .clip(CircleShape)
            .clickable(onClick = onMoreClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painterResource(id = R.drawable.ic_more_horizontal),
            contentDescription = null,
            tint = DgvgComposeTheme.colors.labels.primary
        )
    }
}

@Composable
private fun SubscriptionsBlock(
    data: ProfileSubscriptionsDataViewState,
    color: Color
) {
    // There are two backgrounds. The first one, in color, covers the whole 92dp: 8dp padding, then
    // the 76dp height, then 8dp. The second one covers only the inner 76dp. This leaves 8dp bands
    // of color above and below, and the inner 8dp padding leaves 60dp for the subscriptions
    // content.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color)
            .padding(vertical = 8.dp)
            .height(76.dp)
            .background(DgvgComposeTheme.colors.background.elevation06dp)
            .padding(vertical = 8.dp)
    ) {
        ProfileSubscriptionsDataScreen(data)
    }
}

@Composable
private fun UserInfoBlock(username: String, city: String, online: Boolean, isStreaming: Boolean, userData: UserInfoWidgetUserData) {
    // The 84dp top padding keeps the text clear of the avatar's lower half, which reaches 64dp
    // into the panel. The fixed 80dp height, with centred arrangement, keeps the three rows in a
    // constant slot.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 84.dp, bottom = 8.dp)
            .height(80.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        NameAndOnlineStatus(username, online)
        Row(verticalAlignment = Alignment.CenterVertically) {
            UserInfoWidget(
                userData = userData,
                nickStyle = TextStyle(
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.35.sp
                )
            )
            // The LIVE pill is shown only while the user is streaming. It uses the same gradient
            // as the send-gift pill, and its text is upper-cased after localization.
            if (isStreaming) {
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    modifier = Modifier
                        .background(getSendGiftButtonBrush(), CircleShape)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    text = L10n.localizeCompose("streaming_live", "LIVE").uppercase(),
                    color = DgvgComposeTheme.colors.static.primaryLight,
                    style = MaterialTheme.typography.body2,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        City(city)
    }
}

/**
 * Shows a gift image with a pill-shaped send button overlapping its bottom edge. Tapping either
 * the image or the pill calls onClickSend.
 */
@Composable
fun SendGiftBlock(modifier: Modifier = Modifier, giftImageSource: ImageSource, sendButtonText: String, onClickSend: () -> Unit) {
    Box(
        modifier = modifier.size(96.dp)
    ) {
        // The 8dp bottom padding lifts the 80dp image within the 96dp box, so the 24dp pill at the
        // bottom covers less of it.
        MultiSourceImage(
            giftImageSource,
            modifier = Modifier
                .padding(bottom = 8.dp)
                .align(Alignment.Center)
                .size(80.dp)
                .clickable(onClick = onClickSend)
        )

        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 4.dp)
                .height(24.dp)
                .background(getSendGiftButtonBrush(), CircleShape)
                .border(0.5.dp, DgvgComposeTheme.colors.static.quaternaryLightDark, CircleShape)
                .clip(CircleShape)
                .clickable(onClick = onClickSend)
                .padding(horizontal = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = sendButtonText,
                color = Color.White,
                maxLines = 1,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

@Composable
private fun getSendGiftButtonBrush(): Brush {
    // A two-stop horizontal gradient, shared by the LIVE tag and the send-gift pill so that both
    // match.
    return Brush.horizontalGradient(
        listOf(
            Color(0xFFEC008C),
            Color(0xFFFC6767)
        )
    )
}
