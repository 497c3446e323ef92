/*
 * Holds what the rewarded action loading screen renders: View visibility constants, button texts,
 * title, description, background colour, image resource and a needClose flag. By default every
 * part is hidden, texts are empty and the background is white.
 */
package com.lannetia.ads.presentation

import android.graphics.Color
import android.view.View

data class RewardedActionFragmentViewState(
    val loaderVisibility: Int = View.GONE,
    val errorLayoutVisibility: Int = View.GONE,
    val closeButtonVisibility: Int = View.GONE,
    val repeatOrCancelButtonsVisibility: Int = View.GONE,
    val cancelButtonText: String = "",
    val closeButtonText: String = "",
    val repeatButtonText: String = "",
    val title: String = "",
    val description: String = "",
    val colorBg: Int = Color.WHITE,
    val imageRes: Int = -1,
    val needClose: Boolean = false
)
