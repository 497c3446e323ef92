/*
 * Holds a content post text field's initial text, length limit, hint and counter label as one
 * stable Compose state value.
 */
package com.lannetia.contentpost.presentation.compose

import androidx.compose.runtime.Stable

@Stable
data class ContentPostTextFieldViewState(
    val defaultText: String = "",
    val maxLength: Int,
    val hintText: String,
    val counterText: String
)
