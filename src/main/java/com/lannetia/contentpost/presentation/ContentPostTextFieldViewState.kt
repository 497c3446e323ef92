/*
 * Immutable snapshot of the post text field's starting text, length limit, hint and counter label.
 */
package com.lannetia.contentpost.presentation

import androidx.compose.runtime.Stable

@Stable
data class ContentPostTextFieldViewState(
    val defaultText: String = "",
    val maxLength: Int ,
    val hintText: String,
    val counterText: String,
)
