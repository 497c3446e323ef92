/*
 * Stub state: required visibility, empty default texts, nullable ARGB background color.
 */
package com.lannetia.billing.free.presentation

import androidx.annotation.ColorInt

data class StubViewState (
    val visibility: Int,
    val title: String = "",
    val description: String = "",
    @ColorInt val colorBg: Int? = null
)
