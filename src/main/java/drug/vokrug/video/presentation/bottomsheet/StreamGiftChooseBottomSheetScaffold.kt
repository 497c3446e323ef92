/*
 * Shows a modal gift-choosing bottom sheet whose visibility follows the view model's shown state,
 * and reports the sheet's own state changes back to it. When the flag turns on, the sheet scrolls
 * to the top and opens; when it turns off, the sheet hides. Every change of the sheet's value,
 * whether from a swipe, a hide call or a gift tap, goes to onDismiss when Hidden and to the
 * expanded stat otherwise. Picking a gift notifies the view model and hides the sheet, which then
 * reaches onDismiss through that same path.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import drug.vokrug.videostreams.StreamAvailableGift
import kotlinx.coroutines.launch

@Composable
fun StreamGiftChooseBottomSheetScaffold(viewModel: IStreamGiftBottomSheetViewModel) {
    val scope = rememberCoroutineScope()

    val bsShownState = viewModel.getBsShownState()

    val bsState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    val scrollState = rememberScrollState()

    // Remembered without keys, so the lambda keeps the viewModel and scope from the first
    // composition.
    val onGiftSelected: (StreamAvailableGift) -> Unit = remember {
        { gift: StreamAvailableGift ->
            viewModel.onGiftSelected(gift)
            scope.launch {
                bsState.hide()
            }
        }
    }

    ModalBottomSheetLayout(
        sheetState = bsState,
        sheetShape = RoundedCornerShape(topStart = 16f.dp, topEnd = 16f.dp),
        sheetContent = { StreamGiftsListBottomSheetContent(viewModel, scrollState, onGiftSelected) },
        content = {}
    )

    // The handler exists only while the view model reports the sheet shown, and it leaves hiding
    // to the view model.
    if (bsShownState.value)
        BackHandler {
            scope.launch { viewModel.onBackPressedInBs() }
        }

    // Keyed on the sheet value, so it runs on each transition and on first composition, when the
    // initial Hidden value already calls onDismiss.
    LaunchedEffect(bsState.currentValue) {
        when (bsState.currentValue) {
            ModalBottomSheetValue.Hidden -> viewModel.onDismiss()
            else -> viewModel.sendExpandedStateStat(bsState.currentValue == ModalBottomSheetValue.Expanded)
        }
    }

    LaunchedEffect(bsShownState.value) {
        if (bsShownState.value) {
            val result = runCatching {
                scope.launch {
                    scrollState.scrollTo(0)
                    bsState.show()
                }
            }
            if (result.isFailure) viewModel.onDismiss()
        } else {
            scope.launch { bsState.hide() }
        }
    }
}
