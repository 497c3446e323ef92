/*
 * Wraps a flow so it is collected only while the owner's lifecycle is at least STARTED.
 */
package drug.vokrug.uikit.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

@Composable
fun <T> rememberFlowWithLifecycle(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner,
): Flow<T> = remember(flow, lifecycleOwner) {
    // Remembered per flow and owner, so recomposition keeps returning the same wrapped flow.
    flow.flowWithLifecycle(
        lifecycle = lifecycleOwner.lifecycle,
        minActiveState = Lifecycle.State.STARTED
    )
}
