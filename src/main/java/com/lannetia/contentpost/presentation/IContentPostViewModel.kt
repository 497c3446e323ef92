/*
 * Contract for the post screen's view model: the UI reads state, sends intents to handle and
 * listens for one-off actions.
 */
package com.lannetia.contentpost.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import io.reactivex.Flowable

interface IContentPostViewModel {
    @Composable fun getState(): State<ContentPostScreenState>
    val actions: Flowable<ContentPostAction>
    fun handle(intent: ContentPostIntent)
}
