/*
 * Draws a screen for writing a post from a ContentPostScreenState and sends the user's actions
 * upward as ContentPostIntent values through onIntent. ContentPostScreen wraps the body,
 * ContentPostScreenContent, in a modal bottom sheet that holds the privacy settings. The body's
 * privacy click opens the sheet through a remembered coroutine scope, and the sheet's choices go
 * out as SetPrivacy and SetCommentsPrivacy intents. After each composition the screen also reports
 * whether the sheet is visible. A sample state and a dark and a light preview follow.
 */
package com.lannetia.contentpost.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannetia.contentpost.presentation.ContentPostIntent
import com.lannetia.contentpost.presentation.ContentPostScreenState
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposePopupTheme
import drug.vokrug.uikit.compose.DgvgComposeTheme
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContentPostScreen(
    state: ContentPostScreenState,
    onIntent: (ContentPostIntent) -> Unit = {},
) {

    // With skipHalfExpanded set, show() moves the sheet straight from hidden to fully expanded,
    // with no half-open stop in between.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // show() is a suspend function, so the click handler needs a scope bound to this composition
    // in order to launch it.
    val coroutineScope = rememberCoroutineScope()
    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

    ModalBottomSheetLayout(
        sheetContent = {
            ContentPostCreateEventSettingsBSContent(
                state.settingsState,
                { onIntent(ContentPostIntent.SetPrivacy(it)) },
                { onIntent(ContentPostIntent.SetCommentsPrivacy(it)) },
            )
        },
        sheetState = sheetState,
        sheetShape = shape,
    ) {
        ContentPostScreenContent(
            state = state,
            onIntent = onIntent,
            onAction = {
                coroutineScope.launch { sheetState.show() }
            },
        )
    }

    // This runs on every recomposition, not only when visibility changes, so the receiver can get
    // UpdateSettingsState with the same value many times. Reading isVisible here also makes this
    // composable recompose as the sheet opens or closes, which is how that change reaches the
    // state holder.
    onIntent.invoke(
        ContentPostIntent.UpdateSettingsState(
            shown = sheetState.isVisible,
        )
    )
}

@Composable
fun ContentPostScreenContent(
    state: ContentPostScreenState,
    onIntent: (ContentPostIntent) -> Unit = {},
    onAction: () -> Unit = {},
) {
    // run makes the state's fields (actionBar, textField, addPhotoText, sendText, photo) readable
    // without a prefix.
    state.run {
        val actionBar = actionBar
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(DgvgComposeTheme.colors.background.secondary),
            verticalArrangement = Arrangement.Top
        ) {
            // onPrivacyClicked opens the settings sheet, and the trailing lambda is the back
            // handler, which sends Back.
            actionBar.run { ContentPostActionBar(
                this,
                onPrivacyClicked = onAction,
            ) {
                onIntent.invoke(
                    ContentPostIntent.Back
                )
            } }
            Divider(
                color = rulerColor,
                thickness = 1.dp,
            )
            ContentPostTextField(textField) {
                onIntent.invoke(
                    ContentPostIntent.SetText(it)
                )
            }
            Divider(
                color = rulerColor,
                thickness = 1.dp,
            )
            // The chip and the send button share one 48dp row and are pinned to its opposite ends.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // remember has no keys, so the chip keeps the addPhotoText from its first
                // composition; later changes to that text do not reach the chip.
                ContentPostScreenChip(
                    state = remember { ContentPostScreenChipViewState(
                        iconRes = R.drawable.ic_add_photo,
                        text = addPhotoText,
                    ) },
                    modifier = Modifier.align(Alignment.CenterStart),
                ) {
                    onIntent.invoke(
                        ContentPostIntent.SelectPhoto
                    )
                }
                TextButton(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    onClick = {
                        onIntent.invoke(ContentPostIntent.Send)
                    }
                ) {
                    Text(text = sendText)
                }
            }
            // The preview appears only when photo is non-null, and its remove action sends
            // RemovePhoto.
            photo?.also { preview ->
                ContentPostPhotoPreview(preview) {
                    onIntent.invoke(ContentPostIntent.RemovePhoto)
                }
            }
        }
    }
}

/**
 * The getter is composable so that the color is read from the current theme on each use and
 * follows dark or light mode.
 */
private val rulerColor
    @Composable
    get() = DgvgComposeTheme.colors.separator.nonOpaque

/**
 * This fixed sample state, with Russian labels, is used only by the previews below.
 */
val previewViewState = ContentPostScreenState(
    actionBar = contentPostActionBarPreviewViewState,
    textField = contentPostTextFieldPreviewViewState,
    settingsState = getContentPostCreateEventSettingsPreviewState(),
    addPhotoText = "Добавить фото",
    sendText = "Отправить",
    false,
    null,
)

@Composable
fun ContentPostScreenPreview(
    dark: Boolean
) {
    // onIntent keeps its empty default, so clicks in a preview do nothing.
    DgvgComposePopupTheme(
        darkTheme = dark,
    ) {
        ContentPostScreen(
            state = previewViewState,
        )
    }
}

/**
 * The dark preview is 360 by 360 dp, and the light one below is twice as tall.
 */
@Preview(
    widthDp = 360,
    heightDp = 360,
)
@Composable
fun ContentPostScreenPreviewDark() {
    ContentPostScreenPreview(
        dark = true,
    )
}

@Preview(
    widthDp = 360,
    heightDp = 720,
)
@Composable
fun ContentPostScreenPreviewLight() {
    ContentPostScreenPreview(
        dark = false,
    )
}
