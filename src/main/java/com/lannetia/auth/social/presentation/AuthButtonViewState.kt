/*
 * Per-button display state: target view id, label text and visibility.
 */
package com.lannetia.auth.social.presentation

data class AuthButtonViewState(
    val viewId: Int,
    val text: String,
    val visible: Boolean
)
