/*
 * Builds the Compose content of the stream gift-choosing bottom sheet, plus a preview stub that
 * feeds it fixed data. The content reads the balance, the diamonds flag, the tab selection and the
 * gift pages from the view model. It lays out a header, then either gift tabs or a thin divider,
 * then a scrollable gift list inside a nested-scroll surface. Choosing a tab writes back to the
 * view model through isForVipGifts, and a chosen gift is passed to the onGiftSelected callback.
 */
package drug.vokrug.video.presentation.bottomsheet

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager

import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.buttons.TabButtonsView
import drug.vokrug.uikit.compose.buttons.TabViewState
import drug.vokrug.videostreams.StreamAvailableGift

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.internal.operators.maybe.MaybeEmpty
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

@Composable
fun StreamGiftsListBottomSheetContent(
    viewModel: IStreamGiftBottomSheetViewModel,
    onGiftSelected: (StreamAvailableGift) -> Unit = {}
) {
    // Sets the view model's cache directory from the current Android context on every composition,
    // before any of the content below is built.
    viewModel.cacheDir = LocalContext.current.cacheDir

    // remember keeps the first value read, so a later change to the view model's dateTimeUseCases
    // is not passed to the list.
    val dateTimeUseCases = remember { viewModel.dateTimeUseCases }
    // The scroll state is remembered at this level and handed to the list, so the scroll position
    // survives recomposition of the inner content.
    val scrollState = rememberScrollState()

    // Equal min and max fix the height at exactly 512dp, and requiredHeightIn applies this even
    // when the parent's constraints differ.
    Column(modifier = Modifier
        .requiredHeightIn(min = 512.dp, max = 512.dp)
        .background(color = Color.Transparent)
        .padding(top = 12.dp)
        .fillMaxHeight(), verticalArrangement = Arrangement.Top
    ) {

        // Reading through the State delegate makes a balance change recompose this Column.
        val balanceState by viewModel.balanceState
        // Uses true until diamondsEnabledFlow emits its first value.
        val diamondsEnabled by viewModel.diamondsEnabledFlow.subscribeAsState(initial = true)
        // The header hides the transfer button when the sheet offers only diamond gifts.
        val showTransferButton = !viewModel.showOnlyDiamondGifts

        StreamGiftsChooseHeaderWidget(
            StreamGiftsChooseHeaderWidgetState(
                balanceState,
                diamondsEnabled,
                showTransferButton
            )
        )

        // Tabs appear only when VIP gifts are enabled. Otherwise a 1dp divider takes their place.
        if (viewModel.isVipGiftsEnabled) {
            val vipGiftsTab =
                TabViewState(L10n.localize("vip").uppercase(Locale.ROOT), R.drawable.ic_vip_crown)
            // Capitalizes the first letter of the localized title
            val commonGiftsTab =
                TabViewState(
                    L10n.localize("user_profile_presents")
                        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
                    R.drawable.ic_gift_white
                )
            // The list order fixes the tab ids: common gifts are 0 and VIP gifts are 1. This
            // matches selectedTabId above and the indexOf check in onTabSelect, where picking tab
            // 1 sets isForVipGifts to true and picking tab 0 sets it to false.
            val tabs = listOf(commonGiftsTab, vipGiftsTab)
            TabButtonsView(modifier = Modifier
                .fillMaxWidth()
                .background(color = DgvgComposeTheme.colors.elevation.elevation08dp),
                tabs = tabs,
                selectedTabId = if (viewModel.isForVipGifts) 1 else 0,
                onTabSelect = { tabId ->
                    viewModel.isForVipGifts = tabId == tabs.indexOf(vipGiftsTab)
                }
            )
        } else {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(DgvgComposeTheme.colors.onSurface.light)
            )
        }
        // The interop connection passes the list's nested scroll events to an enclosing View-based
        // scrolling parent.
        Surface(modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()), content = {
            StreamGiftsList(
                giftPages = viewModel.giftsList.value,
                state = scrollState,
                showGiftIds = viewModel.showGiftIds,
                dateTimeUseCases = dateTimeUseCases,
                onGiftSelected = onGiftSelected
            )
        })
    }
}

/**
 * Renders the same content twice, once in light mode and once in night mode.
 */
@Preview(name = "Light", showBackground = false, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", showBackground = false, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun StreamGiftsListBottomSheetContentPreviewModal() {
    DgvgComposeTheme {
        StreamGiftsListBottomSheetContent(viewModelPreviewStub)
    }
}

/**
 * Fixed data for previews: a balance of 100 and 100, VIP tabs shown, diamonds enabled, and no
 * receiver or date-time use cases.
 */
private val viewModelPreviewStub = object : IStreamGiftBottomSheetViewModel {
    override var statData: IStreamGiftBottomSheetViewModel.StatData? = null
    override val giftsList: androidx.compose.runtime.State<ImmutableList<ImmutableList<StreamGiftWidgetViewState>>>
        // Emits the preview list after a 3000 ms delay, so the preview shows the initial value
        // persistentListOf() first and then the filled list.
        @Composable get() = IOScheduler.subscribeOnIO(
            Flowable.just(streamGiftsListWidgetPreviewGiftsList)
                .delay(3000, TimeUnit.MILLISECONDS)
        ).subscribeAsState(persistentListOf())

    override val bottomSheetHeight: Float
        get() = 0.68F

    // The setter discards the value, so the preview always selects tab 0 and tapping the VIP tab
    // changes nothing.
    override var isForVipGifts: Boolean
        get() = false
        set(value) {}

    override val isVipGiftsEnabled: Boolean
        get() = true

    override val balanceState: androidx.compose.runtime.State<GiftsChooseBalanceData>
        // remember keeps one state object across recompositions, so the balance stays at 100 and
        // 100.
        @Composable get() = remember {
            mutableStateOf(GiftsChooseBalanceData(100, 100))
        }

    override val diamondsEnabledFlow: Flowable<Boolean>
        get() = Flowable.just(true)

    override var receiverId: Long? = null
    override val dateTimeUseCases: IDateTimeUseCases?
        get() = null
    override val showGiftIds: Boolean
        get() = false
    override var showOnlyDiamondGifts: Boolean = false

    override var cacheDir: File? = null
    // Always reports the selection as handled, without using the fragment manager or calling
    // onDismiss.
    override fun onGiftSelected(
        fragmentManager: FragmentManager,
        gift: StreamAvailableGift,
        onDismiss: () -> Unit
    ): Boolean {
        return true
    }

    // MaybeEmpty.INSTANCE is not typed for StreamAvailableGift, hence the unchecked cast. The
    // Maybe completes without emitting a gift.
    @Suppress("UNCHECKED_CAST")
    override fun showChooseStreamGift(): Maybe<StreamAvailableGift> {
        return MaybeEmpty.INSTANCE as Maybe<StreamAvailableGift>
    }

    // Dismissal and the expanded-state statistic are ignored in previews.
    override fun onDismiss() {}

    override fun sendExpandedStateStat(expanded: Boolean) {}
}
