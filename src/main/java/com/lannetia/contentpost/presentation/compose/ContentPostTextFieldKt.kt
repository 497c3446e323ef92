/*
 * Renders a post text input that fills the leftover height of its parent column. Tapping anywhere
 * in that area focuses the field and shows the keyboard. The typed text lives in saveable local
 * state, seeded once from the view state's defaultText. Each edit within maxLength is stored and
 * passed to onTextChange. The hint and counter strings come from the view state, and previews show
 * the field in light and dark themes.
 */
package com.lannetia.contentpost.presentation.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannetia.contentpost.presentation.ContentPostTextFieldViewState
import drug.vokrug.uikit.compose.DgvgComposeTheme

@Composable
public fun ColumnScope.ContentPostTextField(
    state: ContentPostTextFieldViewState,
    onTextChange: (String) -> Unit
) {
    // Remembered so the same requester survives recomposition; it only works once the
    // focusRequester modifier below attaches it to the text field.
    val focusRequester: FocusRequester = remember { FocusRequester() }
    // May be null; the click lambda is keyed on it, so a new controller yields a new handler.
    val keyboard: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    // weight(1f) makes the column take the remaining height of the caller's ColumnScope, so blank
    // space below the text is also tappable; indication = null suppresses the ripple.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .weight(1f)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = remember(keyboard) { { requestFocusAndShowKeyboard(focusRequester, keyboard) } }
            ),
        verticalArrangement = Arrangement.Top
    ) {
        // Saved through TextFieldValue.Saver, so text and cursor survive recreation; with no keys,
        // later changes to state.defaultText do not reset it.
        val textFieldValue: MutableState<TextFieldValue> = rememberSaveable(stateSaver = TextFieldValue.Saver) { createTextFieldState(state) }
        val textStyle = getInputTextStyle()
        BasicTextField(
            value = textFieldValue.value,
            onValueChange = { onTextFieldValueChange(state, onTextChange, textFieldValue, it) },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 12.dp)
                .focusRequester(focusRequester),
            textStyle = textStyle,
            cursorBrush = SolidColor(DgvgComposeTheme.colors.contentPrimary),
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The hint is checked against the local field value, not the view state, and
                    // is drawn beneath the inner field at the same start alignment.
                    if (textFieldValue.value.text.isEmpty()) {
                        Text(text = state.hintText, modifier = Modifier.fillMaxWidth(), style = getInputHintStyle())
                    }
                    innerTextField()
                }
            },
        )
        // counterText is shown as given; the caller must recompute it from onTextChange for it to
        // track the text.
        Text(
            text = state.counterText,
            modifier = Modifier.align(Alignment.End),
            style = getLetterCounterStyle()
        )
    }
}

/**
 * Places a collapsed cursor after the last character, e.g. defaultText "abc" gives TextRange(3).
 */
private fun createTextFieldState(state: ContentPostTextFieldViewState) = mutableStateOf(
    TextFieldValue(
        state.defaultText,
        TextRange(state.defaultText.length)
    )
)

// Input longer than maxLength is dropped; the field keeps its previous value.
private fun onTextFieldValueChange(
    state: ContentPostTextFieldViewState,
    onTextChange: (String) -> Unit,
    textFieldValue: MutableState<TextFieldValue>,
    value: TextFieldValue
) {
    // Length counts UTF-16 chars; a rejected edit leaves state unchanged, so the field recomposes
    // with its old value and onTextChange is not called.
    if (value.text.length > state.maxLength) return
    // Stored before the callback so the field reflects the accepted edit regardless of what the
    // caller does.
    textFieldValue.value = value
    onTextChange.invoke(value.text)
}

/**
 * Focus is requested first so the keyboard opens for this field.
 */
private fun requestFocusAndShowKeyboard(
    focusRequester: FocusRequester,
    keyboard: SoftwareKeyboardController?
) {
    focusRequester.requestFocus()
    // With no controller available, only focus is requested.
    keyboard?.show()
}

@Composable
@Preview(heightDp = 360, widthDp = 360)
public fun ContentPostTextFieldPreviewLight() {
    ContentPostTextFieldPreview(darkTheme = false)
}

@Composable
@Preview(heightDp = 360, widthDp = 360)
public fun ContentPostTextFieldPreviewDark() {
    ContentPostTextFieldPreview(darkTheme = true)
}

/**
 * Wrapped in Column because ContentPostTextField is a ColumnScope extension.
 */
@Composable
public fun ContentPostTextFieldPreview(darkTheme: Boolean) {
    DgvgComposeTheme(darkTheme) {
        Column {
            ContentPostTextField(
                state = contentPostTextFieldPreviewViewState,
                onTextChange = { _ -> }
            )
        }
    }
}

/**
 * defaultText is not passed, so the preview relies on the constructor's default.
 */
public val contentPostTextFieldPreviewViewState = ContentPostTextFieldViewState(
        maxLength = 300,
        counterText = "0/300",
        hintText = "Что нового?"
    )

@Composable
private fun getInputTextStyle() = MaterialTheme.typography.body1.copy(
    color = DgvgComposeTheme.colors.contentPrimary,
    letterSpacing = 0.2.sp,
)

/**
 * Shares the input typography and spacing, differing only in color, so hint and typed text line
 * up.
 */
@Composable
public fun getInputHintStyle(): TextStyle = getInputTextStyle().copy(color = getHintTextColor())

@Composable
private fun getLetterCounterStyle(): TextStyle = MaterialTheme.typography.caption.copy(color = getHintTextColor())

/**
 * Shared by the hint and the letter counter.
 */
@Composable
private fun getHintTextColor(): Color = DgvgComposeTheme.colors.labels.quaternary
