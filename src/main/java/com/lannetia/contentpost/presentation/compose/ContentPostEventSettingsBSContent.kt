/*
 * Draws a privacy-settings panel with rounded top corners: a centered title, a subtitle, then one
 * clickable row per option in state.options. The component keeps no state of its own. The caller
 * supplies the title, subtitle and options, and gets back the chosen privacy type through onClick.
 * Each row's selected flag drives a fade-in and fade-out at its end edge. A fixed sample state
 * feeds a light-theme preview.
 */
package com.lannetia.contentpost.presentation.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lannetia.contentpost.domain.model.ContentPostPrivacyType

import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.DgvgComposePopupTheme

import kotlinx.collections.immutable.persistentListOf

/**
 * Sample data used only by the preview. Exactly one option is selected, and each option uses the
 * enum constructor, so its privacyId comes from the enum's id.
 */
val contentPostEventSettingsBSContentPreviewState = ContentPostEventSettingsBSState(
    title = "Настройки комментариев",
    subtitle = "Кто может комментировать ваши записи",
    options = persistentListOf(
        ContentPostEventSettingsBSOptionItemState(
            text = "Все пользователи",
            selected = false,
            privacy = ContentPostPrivacyType.ALL
        ),
        ContentPostEventSettingsBSOptionItemState(
            text = "Только друзья",
            selected = true,
            privacy = ContentPostPrivacyType.FRIENDS
        ),
        ContentPostEventSettingsBSOptionItemState(
            text = "Никто",
            selected = false,
            privacy = ContentPostPrivacyType.NOBODY
        )
    )
)

/**
 * Nothing changes here on click. To move the selection, the caller must pass a new state with
 * updated selected flags. The default no-op onClick lets the preview leave it out.
 */
@Composable
fun ContentPostEventSettingsBSContent(
    state: ContentPostEventSettingsBSState,
    onClick: (privacyType: ContentPostPrivacyType) -> Unit = {}
) {
    // The background is applied before the padding, so the rounded-top shape fills the padded
    // area. The 36dp bottom padding leaves space under the last row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = DgvgComposeTheme.colors.background.secondary,
                shape = getRootShape()
            )
            .padding(
                start = 8.dp,
                top = 8.dp,
                end = 8.dp,
                bottom = 36.dp,
            ),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = state.title,
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.CenterHorizontally),
            color = DgvgComposeTheme.colors.labels.primary,
            style = MaterialTheme.typography.h6
        )
        Text(
            text = state.subtitle,
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    top = 12.dp,
                    end = 8.dp,
                    bottom = 8.dp
                ),
            color = getSubtitleColor(),
            style = MaterialTheme.typography.subtitle2
        )
        // Rows follow list order. An empty list shows only the title and subtitle.
        state.options.forEach { option ->
            ContentPostEventSettingsOptionItem(
                state = option,
                onClick = onClick
            )
        }
    }
}

/**
 * Wraps the content in the popup theme, passing isDarkTheme through. It uses the sample state and
 * no click handler.
 */
@Composable
fun ContentPostEventSettingsBSContentPreview(isDarkTheme: Boolean) {
    DgvgComposePopupTheme(isDarkTheme) {
        ContentPostEventSettingsBSContent(
            state = contentPostEventSettingsBSContentPreviewState
        )
    }
}

/**
 * Only the light variant has a preview.
 */
@Preview
@Composable
fun ContentPostEventSettingsBSContentPreviewLight() =
    ContentPostEventSettingsBSContentPreview(false)

/**
 * The row spans the full width, and the whole row is the click target. Clipping to the 8dp rounded
 * shape keeps the press feedback inside rounded corners.
 */
@Composable
private fun ContentPostEventSettingsOptionItem(
    state: ContentPostEventSettingsBSOptionItemState,
    onClick: (ContentPostPrivacyType)->Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(getRippleShape())
            .clickable {
                // privacy is recomputed from privacyId each time and can be null. In that case the
                // click does nothing and onClick is not called.
                state.privacy?.let { onClick(it) }
            },
    ) {
        Text(
            text = state.text,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 10.dp),
            color = DgvgComposeTheme.colors.labels.primary,
            letterSpacing = (-0.31).sp,
            style = MaterialTheme.typography.subtitle1
        )

        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 8.dp),
            visible = state.selected,
            enter = fadeIn(animationSpec = tween(durationMillis = 350)),
            exit = fadeOut(animationSpec = tween(durationMillis = 150)),
        ) {
        }
    }
}

@Composable
private fun getRippleShape(): Shape {
    return RoundedCornerShape(8.dp)
}

/**
 * Only the top corners are rounded, and the bottom corners stay square.
 */
@Composable
private fun getRootShape(): Shape {
    return RoundedCornerShape(
        topStart = 20.dp,
        topEnd = 20.dp
    )
}

@Composable
private fun getSubtitleColor(): Color {
    return DgvgComposeTheme.colors.labels.secondary
}
