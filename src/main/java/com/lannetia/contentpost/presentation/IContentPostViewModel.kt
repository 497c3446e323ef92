package com.lannetia.contentpost.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import yl.h

interface IContentPostViewModel {
    @Composable fun getState(): State<ContentPostScreenState>
    val actions: h<ContentPostAction>
    fun handle(intent: ContentPostIntent)
}
