/*
 * Draws a bottom-sheet body that lets the user choose who may see a post and who may comment on
 * it, based only on the given state. The top-level composable lays out a title, two subtitled
 * sections of rows and a divider between them. Each row passes its privacy value to the callback
 * for its own section. The rows hold no selection state: the check mark and the enabled look come
 * from the state, so a click only changes the screen once the caller supplies new state.
 */
package com.lannetia.contentpost.presentation.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lannetia.contentpost.domain.model.ContentPostPrivacyType
import com.lannetia.contentpost.presentation.ContentPostCreateEventSettingsBSState
import com.lannetia.contentpost.presentation.ContentPostCreateEventSettingsItemState

import drug.vokrug.uikit.compose.DgvgComposeTheme
import kotlinx.collections.immutable.persistentListOf

/**
 * Both callbacks default to no-ops, so a caller may leave either section inert.
 */
@Composable
fun ContentPostCreateEventSettingsBSContent(
    state: ContentPostCreateEventSettingsBSState,
    postPrivacyClick: (ContentPostPrivacyType) -> Unit = {},
    commentsPrivacyClick: (ContentPostPrivacyType) -> Unit = {},
) {
    // The 36 dp bottom padding is larger than the 8 dp on the other sides, leaving extra space
    // below the last row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 36.dp)
    ) {
        Text(
            text = state.title,
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.CenterHorizontally),
            color = DgvgComposeTheme.colors.labels.primary,
            style = MaterialTheme.typography.h6
        )
        // Subtitles get their color from getSubtitleColor, so both sections stay the same shade if
        // that color changes.
        Text(
            text = state.postPrivacyTitle,
            modifier = Modifier
                .padding(start = 8.dp, top = 12.dp, end = 8.dp, bottom = 8.dp),
            color = getSubtitleColor(),
            style = MaterialTheme.typography.subtitle2
        )
        // Rows appear in list order; an empty list leaves the subtitle with no rows beneath it.
        state.postPrivacyItems.forEach { item ->
            ContentPostCreateEventSettingsItem(
                state = item,
                onClick = postPrivacyClick
            )
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            thickness = 0.5.dp
        )
        // Top padding is 0 because the divider above already adds 8 dp of vertical padding.
        Text(
            text = state.commentsPrivacyTitle,
            modifier = Modifier
                .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
            color = getSubtitleColor(),
            style = MaterialTheme.typography.subtitle2
        )
        // Same row composable as the post section, but clicks go to commentsPrivacyClick.
        state.commentsPrivacyItems.forEach { item ->
            ContentPostCreateEventSettingsItem(
                state = item,
                onClick = commentsPrivacyClick
            )
        }
    }
}

@Composable
private fun ContentPostCreateEventSettingsItem(
    state: ContentPostCreateEventSettingsItemState,
    onClick: (ContentPostPrivacyType) -> Unit,
) {
    // The clip comes before clickable so the press ripple is bounded by the 8 dp rounded shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(getRippleShape())
            .clickable(
                onClick = remember(state, onClick) {
                    {
                        // A disabled row is still clickable and shows press feedback, but it never
                        // calls the callback.
                        if (state.enabled) {
                            // A row whose privacy is null also never reaches the callback.
                            state.privacy?.let { onClick.invoke(it) }
                        }
                    }
                }
            )
    ) {
        // The color is the only visual cue that a row is disabled: primary when enabled, tertiary
        // when not.
        Text(
            text = state.text,
            modifier = Modifier
                .padding(start = 8.dp, top = 10.dp, end = 8.dp, bottom = 10.dp),
            color = if (state.enabled) {
                DgvgComposeTheme.colors.labels.primary
            } else {
                DgvgComposeTheme.colors.labels.tertiary
            },
            letterSpacing = (-0.31).sp,
            style = MaterialTheme.typography.subtitle1
        )
        // The check fades in over 350 ms and out over 150 ms, with no delay, whenever
        // state.selected changes. Nothing here stops several rows in a list from showing it at
        // once.
        AnimatedVisibility(
            visible = state.selected,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 8.dp),
            enter = fadeIn(animationSpec = tween(350, 0)),
            exit = fadeOut(animationSpec = tween(150, 0))
        ) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = ""
            )
        }
    }
}

/**
 * Kept as a function so the row clip and its ripple share one shape.
 */
@Composable
private fun getRippleShape(): Shape = RoundedCornerShape(8.dp)

@Composable
private fun getSubtitleColor(): Color = DgvgComposeTheme.colors.labels.secondary

@Composable
@Preview
fun ContentPostCreateEventSettingsBSContentPreviewLight() {
    DgvgComposeTheme(false) {
        // Both callbacks are no-ops, so the preview only shows the layout.
        ContentPostCreateEventSettingsBSContent(
            state = getContentPostCreateEventSettingsPreviewState(),
            postPrivacyClick = {},
            commentsPrivacyClick = {}
        )
    }
}

/**
 * The sample data covers the main row cases. Exactly one row per list is selected, so it shows a
 * check. The comments list has a disabled, unselected first row, which appears in the tertiary
 * color and ignores clicks.
 */
fun getContentPostCreateEventSettingsPreviewState(): ContentPostCreateEventSettingsBSState = ContentPostCreateEventSettingsBSState(
    title = "Настройки записи",
    postPrivacyTitle = "Кто может видеть ваши записи",
    commentsPrivacyTitle = "Кто может комментировать ваши записи",
    postPrivacyItems = persistentListOf(
        ContentPostCreateEventSettingsItemState(
            text = "Все пользователи",
            selected = false,
            privacy = ContentPostPrivacyType.ALL,
            enabled = true
        ),
        ContentPostCreateEventSettingsItemState(
            text = "Только друзья",
            selected = true,
            privacy = ContentPostPrivacyType.FRIENDS,
            enabled = true
        )
    ),
    commentsPrivacyItems = persistentListOf(
        ContentPostCreateEventSettingsItemState(
            text = "Все пользователи",
            selected = false,
            privacy = ContentPostPrivacyType.ALL,
            enabled = false
        ),
        ContentPostCreateEventSettingsItemState(
            text = "Только друзья",
            selected = true,
            privacy = ContentPostPrivacyType.FRIENDS,
            enabled = true
        ),
        ContentPostCreateEventSettingsItemState(
            text = "Никто",
            selected = false,
            privacy = ContentPostPrivacyType.NOBODY,
            enabled = true
        )
    )
)
