/*
 * Mirrors a Compose MutableState into a collector built around the canClose flow, for as long as
 * the calling coroutine runs.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.moloco.sdk.internal.publisher.FlowValueCollector
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.StateValueReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

// Collects snapshot changes read from the state into a collector bound to canClose.
internal class CloseStateCollector(
    private val state: MutableState<Any?>,
    private val canClose: MutableStateFlow,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits the current value and then each distinct change, and this collect
        // never finishes on its own, so the call suspends until the coroutine is cancelled.
        snapshotFlow(StateValueReader(state, 2)).collect(FlowValueCollector(canClose, 8))
    }
}
