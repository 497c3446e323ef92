/*
 * Builds a Compose modal bottom sheet for topping up a balance. ReplenishmentBottomSheet hosts the
 * sheet and hands its state and coroutine scope to the caller's content. The wrapper picks a
 * loading stub, a tier picker or a WebView payment page from the current view state. The tier
 * picker keeps the chosen tier code in saveable state; that code drives the header shimmer, the
 * tier borders and the pay button's enabled flag, and callbacks report taps upward. The WebView
 * grows after a page finishes, unless the page counts as payment success. Preview data and preview
 * functions at the end render the tier picker.
 */
package drug.vokrug.billing.presentation.replenishment.views

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.FloatTweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue.Hidden
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.billing.domain.TierInfoLineType
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetPaymentService
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetViewState
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentPaymentTypesViewState
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentSourceViewState
import drug.vokrug.billing.presentation.replenishment.model.TierInfoLineViewState
import drug.vokrug.billing.presentation.replenishment.model.TierViewState
import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentUrlType
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.scrollEnabled
import drug.vokrug.uikit.compose.shimmer.shimmerBackground
import drug.vokrug.uikit.compose.widgets.AmountChipWidget
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.uikit.widget.image.MultiSourceImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starting height of the web area in dp. The loading stub uses the same height, so switching from
 * loading to the web view starts at the same sheet height.
 */
private const val WEB_VIEW_INITIAL_HEIGHT = 300f // dp
/**
 * Height the web area is set to once a page that does not count as payment success finishes
 * loading; the change is animated in ReplenishmentBottomSheetWebViewContent.
 */
private const val WEB_VIEW_LOADED_HEIGHT = 640f // dp
/**
 * Width of one tier cell in dp. It is also multiplied by the tier count to decide whether the row
 * needs the one-time auto-scroll.
 */
private const val TIER_CELL_LENGTH_DP = 96

/**
 * Maps a payment service to its localized label through an L10n key; the dropdown chip and the
 * menu items both use it.
 */
private fun getMenuItemName(paymentService: ReplenishmentBottomSheetPaymentService) =
    L10n.localize(
        when (paymentService) {
            ReplenishmentBottomSheetPaymentService.GOOGLE -> "replenishment_type_google"
            ReplenishmentBottomSheetPaymentService.HUAWEI -> "replenishment_type_huawei"
            ReplenishmentBottomSheetPaymentService.YOOKASSA -> "replenishment_type_bank_card"
            ReplenishmentBottomSheetPaymentService.UNDEFINED -> ""
        }
    )

/**
 * Drawable for each payment service. UNDEFINED reuses the Google logo, so every enum value yields
 * a drawable.
 */
@DrawableRes
private fun getMenuItemIcon(paymentService: ReplenishmentBottomSheetPaymentService) =
    when (paymentService) {
        ReplenishmentBottomSheetPaymentService.GOOGLE -> R.drawable.ic_google_logo
        ReplenishmentBottomSheetPaymentService.HUAWEI -> R.drawable.ic_huawei_logo
        ReplenishmentBottomSheetPaymentService.YOOKASSA -> R.drawable.ic_credit_card
        ReplenishmentBottomSheetPaymentService.UNDEFINED -> R.drawable.ic_google_logo
    }

/**
 * Shows a label row with a chip for selectedPaymentService and a dropdown of
 * availablePaymentServices. The chip text does not change locally; it follows whatever view state
 * the caller passes next.
 */
@Composable
fun PaymentServiceSelector(
    paymentServicesViewState: ReplenishmentPaymentTypesViewState,
    onPaymentServiceChosen: (ReplenishmentBottomSheetPaymentService) -> Unit = { },
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(vertical = 14.dp),
            text = L10n.localize("replenishment_payment_types"),
            color = DgvgComposeTheme.colors.labels.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        Box {
            // The open flag uses plain remember, not rememberSaveable, so the menu comes back
            // closed after the activity is recreated.
            val showMenu = remember { mutableStateOf(false) }
            // The click toggles the flag, so a second tap on the chip closes a menu that is
            // already open.
            DropdownChip(
                text = getMenuItemName(paymentServicesViewState.selectedPaymentService),
                icon = getMenuItemIcon(paymentServicesViewState.selectedPaymentService),
                onClick = { showMenu.value = !showMenu.value }
            )
            // Tapping outside the menu or pressing back closes it without choosing anything.
            DropdownMenu(
                expanded = showMenu.value,
                onDismissRequest = { showMenu.value = false }
            ) {
                // Adds one item per available service, in list order; an empty list opens an empty
                // menu. A choice calls the callback and then closes the menu.
                paymentServicesViewState.availablePaymentServices.forEach { paymentService ->
                    DropdownMenuItem(
                        onClick = {
                            onPaymentServiceChosen(paymentService)
                            showMenu.value = false
                        }
                    ) {
                        Icon(
                            painterResource(id = getMenuItemIcon(paymentService)),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp)
                        )
                        Text(getMenuItemName(paymentService))
                    }
                }
            }
        }
    }
}

/**
 * Pill-shaped clickable chip made of the service icon, the text and a chevron.
 * RoundedCornerShape(100) is a percentage, so the ends are fully rounded.
 */
@Composable
private fun DropdownChip(
    text: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(vertical = 12.dp)
            .border(
                width = 0.5.dp,
                color = DgvgComposeTheme.colors.separator.opaque,
                shape = RoundedCornerShape(100)
            )
            .clip(RoundedCornerShape(100))
            .clickable {
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .padding(7.dp)
                .size(18.dp),
            tint = DgvgComposeTheme.colors.labels.quaternary
        )
        Text(text, color = DgvgComposeTheme.colors.labels.primary, fontSize = 14.sp)
        Icon(
            painterResource(id = R.drawable.ic_chevron_down),
            contentDescription = null,
            modifier = Modifier
                .padding(7.dp)
                .size(18.dp),
            tint = DgvgComposeTheme.colors.labels.quaternary
        )
    }
}

/**
 * Wraps the caller's content in a ModalBottomSheetLayout that starts hidden. show() and hide() are
 * suspend functions, so the content gets the sheet state and the remembered scope to launch them
 * in. The sheet uses the wrapper's default no-op callbacks, so taps inside it only change local
 * state.
 */
@ExperimentalMaterialApi
@Composable
fun ReplenishmentBottomSheet(
    state: State<ReplenishmentBottomSheetViewState>,
    content: @Composable (ModalBottomSheetState, CoroutineScope) -> Unit = { _, _ -> }
) {
    val sheetState = rememberModalBottomSheetState(Hidden)
    val coroutineScope = rememberCoroutineScope()
    // Only the top corners are rounded, because the sheet rests on the bottom edge.
    val bottomSheetShape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
    ModalBottomSheetLayout(
        sheetContent = { ReplenishmentBottomSheetContentWrapper(state) },
        sheetState = sheetState,
        sheetShape = bottomSheetShape
    ) {
        content(sheetState, coroutineScope)
    }
}

/**
 * Reads state.value on each recomposition and composes one of three contents. The tier picker gets
 * the themed elevated background; the other states get white, which matches the background set on
 * the WebView.
 */
@ExperimentalMaterialApi
@Composable
fun ReplenishmentBottomSheetContentWrapper(
    state: State<ReplenishmentBottomSheetViewState>,
    onTierCodeSelected: (String) -> Unit = { },
    onPaymentStarted: (String) -> Unit = { },
    onWebViewCallback: () -> Unit = { },
    onPaymentServiceChosen: (ReplenishmentBottomSheetPaymentService) -> Unit = { },
) {
    val currentVS = state.value
    val isTierState = currentVS is ReplenishmentBottomSheetViewState.ReplenishmentBottomSheetTierSelectionState
    val bgColor =
        if (isTierState) DgvgComposeTheme.colors.background.elevation24dp
        else Color.White

    Column(
        modifier = Modifier
            .background(bgColor, RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp))
            .wrapContentHeight()
            .widthIn(max = 560.dp),
        verticalArrangement = Arrangement.Top
    ) {
        when (currentVS) {
            ReplenishmentBottomSheetViewState.ReplenishmentBottomSheetLoadingState ->
                ReplenishmentBottomSheetStubContent()

            is ReplenishmentBottomSheetViewState.ReplenishmentBottomSheetTierSelectionState ->
                ReplenishmentBottomSheetTierSelectionContent(
                    state = currentVS,
                    onTierSelected = onTierCodeSelected,
                    onPaymentInitiated = onPaymentStarted,
                    onPaymentServiceChosen = onPaymentServiceChosen
                )

            is ReplenishmentBottomSheetViewState.ReplenishmentBottomSheetWebViewReplenishmentState -> {
                // The height state lives here and is saved across recreation; the WebView content
                // writes the loaded height into it, starting from 300 dp.
                val webViewHeight = rememberSaveable { mutableStateOf(WEB_VIEW_INITIAL_HEIGHT) }
                ReplenishmentBottomSheetWebViewContent(currentVS, webViewHeight, onWebViewCallback)
            }
        }
    }
}

/**
 * Stacks a title row with the balance chip, an optional source header, a horizontal tier row, an
 * optional payment service selector and the pay button.
 */
@ExperimentalMaterialApi
@Composable
fun ReplenishmentBottomSheetTierSelectionContent(
    state: ReplenishmentBottomSheetViewState.ReplenishmentBottomSheetTierSelectionState,
    onTierSelected: (String) -> Unit = { },
    onPaymentInitiated: (tierCode: String) -> Unit = { },
    onPaymentServiceChosen: (ReplenishmentBottomSheetPaymentService) -> Unit = { }
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = state.bsTitle,
            modifier = Modifier.padding(vertical = 14.dp),
            color = DgvgComposeTheme.colors.labels.primary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.weight(1f))
        AmountChipWidget(
            state.balanceText,
            state.currencyImageRes,
            state.tintCurrencyImage
        )
    }
    // bs items top separator
    Divider(
        thickness = 1.dp,
        color = DgvgComposeTheme.colors.separator.nonOpaque,
    )
    // Holds the chosen tier code across recreation. An empty code counts as no selection: the
    // shimmer, the pay button's enabled flag and the tier borders all test it.
    val selectedTierCode = rememberSaveable { mutableStateOf("") }
    // if only one tier, preselect it
    if (state.tiers.size == 1) selectedTierCode.value = state.tiers.first().tierCode
    // if tier code is preselected, select it
    state.preselectedTierCode?.let { selectedTierCode.value = it }

    // Read after the preselection lines, so a single tier or a preselected code already turns on
    // the shimmer in the first composition.
    val isTierSelected = selectedTierCode.value.isNotEmpty()
    val elementsColor = DgvgComposeTheme.colors.separator.elements
    val transparentColor = Color.Transparent
    val headerShape = RoundedCornerShape(8.dp)
    // The header starts with a transparent background and border. Once a tier is chosen it is
    // clipped to the 8 dp shape, so the shimmer stays inside the rounded corners.
    var headerModifier: Modifier = Modifier
        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        .height(64.dp)
        .fillMaxWidth()
        .background(transparentColor, headerShape)
        .border(0.5.dp, transparentColor, headerShape)
    if (isTierSelected) {
        headerModifier = headerModifier
            .clip(headerShape)
            .shimmerBackground(elementsColor, 400f, 4800)
    }

    // The source header appears only when the source view state has one; without it the tier row
    // follows the separator directly.
    if (state.sourceViewState.hasHeader) {
        Row(
            modifier = headerModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            MultiSourceImage(state.sourceViewState.imageData, Modifier.size(48.dp))
            Column(
                Modifier.padding(horizontal = 12.dp)
            ) {
                // Appends each piece of the title and then the description, in order, into one
                // annotated string, so styled pieces keep their spans.
                val titleText = AnnotatedString.Builder().apply {
                    state.sourceViewState.titlePriceText.asIterable().forEach { append(it) }
                }
                val descriptionText = AnnotatedString.Builder().apply {
                    state.sourceViewState.descriptionText.asIterable().forEach { append(it) }
                }
                Text(
                    text = titleText.toAnnotatedString(),
                    color = DgvgComposeTheme.colors.labels.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = descriptionText.toAnnotatedString(),
                    color = DgvgComposeTheme.colors.labels.secondary,
                    fontSize = 14.sp
                )
            }
        }
    }
    // With no tiers yet, the row shows placeholders and scrolling is turned off.
    val hasTiers = state.tiers.isNotEmpty()
    val lazyListState = rememberLazyListState()
    // With reverseLayout the first tier sits at the end edge and the row starts scrolled to that
    // end. Scrolling forward moves toward later tiers.
    LazyRow(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .scrollEnabled(hasTiers),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = 12.dp),
        reverseLayout = true
    ) {
        if (!hasTiers) {
            // Five empty cells of tier size keep the row at its usual height until tiers arrive.
            items(5) {
                Box(modifier = Modifier.size(TIER_CELL_LENGTH_DP.dp))
            }
        } else {
            val tierItems = state.tiers.toList()
            // Tiers are keyed by tierCode. Compose lazy lists throw on a duplicate key, so tier
            // codes must be unique in one state.
            items(tierItems, key = { it.tierCode }) { tier ->
                val isSelected = tier.tierCode == selectedTierCode.value
                Column(
                    modifier = Modifier
                        .width(TIER_CELL_LENGTH_DP.dp)
                        .border(
                            width = 1.dp,
                            color = if (isSelected) DgvgComposeTheme.colors.separator.elements else Color.Transparent,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .clickable {
                            // The local selection is updated before the caller is told, so the
                            // border and the button react even when the callback does nothing.
                            selectedTierCode.value = tier.tierCode
                            onTierSelected(tier.tierCode)
                        }
                        .padding(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    tier.lines.forEach { line ->
                        Text(text = line.text, fontSize = 14.sp)
                    }
                }
            }
        }
    }
    // tiers don't fit into the screen width: scroll through them once
    if (hasTiers) {
        // Estimates the row width from the cell width. For example, 6 tiers give 576 dp, which
        // exceeds a 393 dp wide screen, so the scroll runs; 2 tiers give 192 dp, which fits. The
        // 12 dp content padding is not counted.
        val tiersWidth = state.tiers.size * TIER_CELL_LENGTH_DP
        if (tiersWidth > LocalConfiguration.current.screenWidthDp) {
            // LaunchedEffect(Unit) runs once while this branch stays composed. A later change in
            // the tier count does not start another scroll.
            LaunchedEffect(Unit) {
                lazyListState.animateScrollBy(tiersWidth.toFloat(), state.scrollSpec)
            }
        }
    }
    // bs items bottom separator
    Divider(
        thickness = 1.dp,
        color = DgvgComposeTheme.colors.separator.nonOpaque,
    )
    // Choosing a different payment service also clears the local tier code, which turns off the
    // shimmer and the pay button until a tier is set again.
    if (state.paymentServicesViewState.isSelectionEnabled)
        PaymentServiceSelector(
            state.paymentServicesViewState, { onPaymentServiceChosen(it)
            selectedTierCode.value = ""
            }
        )
    // Sends the current tier code. The button is enabled only for a non-empty code, so a tap never
    // sends an empty one. When the selector is shown above it, only bottom padding is used,
    // because the selector row already adds vertical space.
    Button(
        onClick = { onPaymentInitiated(selectedTierCode.value) },
        modifier = (
            if (state.paymentServicesViewState.isSelectionEnabled)
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
            else Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
            )
            .fillMaxWidth()
            .height(40.dp),
        enabled = selectedTierCode.value.isNotEmpty()
    ) {
        Text(text = state.buttonText)
    }
}

/**
 * In preview or inspection mode this shows a placeholder text instead of a WebView. Otherwise it
 * hosts a WebView whose height animates toward heightDp, which the page client raises once a page
 * loads.
 */
@SuppressLint("SetJavaScriptEnabled")
@ExperimentalMaterialApi
@Composable
fun ReplenishmentBottomSheetWebViewContent(
    state: ReplenishmentBottomSheetViewState.ReplenishmentBottomSheetWebViewReplenishmentState,
    heightDp: MutableState<Float>,
    onPaymentSucceedCallback: () -> Unit = { }
) {
    if (LocalInspectionMode.current) {
        Text(
            modifier = Modifier
                .padding(vertical = 80.dp)
                .fillMaxWidth(),
            text = "Web View",
            fontSize = 60.sp
        )
    } else {
        val bottomSheetShape = RoundedCornerShape(
            topEnd = 12.dp, topStart = 12.dp
        )
        // When heightDp changes from 300 to 640, the animated value moves between them, so the
        // sheet grows smoothly.
        val animatedHeight =
            animateFloatAsState(targetValue = heightDp.value, label = "WebView height")
        AndroidView(
            modifier = Modifier
                .height(animatedHeight.value.dp)
                .clip(bottomSheetShape)
                .fillMaxWidth(),
            factory = { context ->
                WebView(context).apply {
                    // The WebView fills the AndroidView, whose size comes from the animated height
                    // modifier.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    settings.apply {
                        // JavaScript and DOM storage are on for every page this view loads,
                        // including pages reached by redirect.
                        javaScriptEnabled = true
                        domStorageEnabled = true
                    }
                    // White background, so the area behind an unloaded page matches the wrapper's
                    // white column.
                    setBackgroundColor(Color.White.toArgb())
                    webViewClient = object : WebViewClient() {
                        // Runs for each finished page, so redirects call it several times. Each
                        // call for a non-success page sets the same 640 dp height again, so
                        // repeated calls have no further effect.
                        override fun onPageFinished(view: WebView?, url: String?) {
                            // A page on one of the state's success hosts counts as the end of
                            // payment. The success callback fires and the height is left
                            // unchanged.
                            if (url != null && state.getUrlType(url) == ReplenishmentUrlType.PaymentSuccess) {
                                onPaymentSucceedCallback()
                                return
                            }
                            heightDp.value = WEB_VIEW_LOADED_HEIGHT
                        }

                        // Load errors are ignored: the height stays where it was and no callback
                        // fires.
                        override fun onReceivedError(
                            view: WebView?,
                            request: WebResourceRequest?,
                            error: WebResourceError?
                        ) {
                            /* no-op */
                        }
                    }
                    // The page loads once, when the view is created.
                    loadUrl(state.url)
                }
            }
        )
    }
}

/**
 * Empty box at the starting web height, shown while the view state is loading.
 */
@ExperimentalMaterialApi
@Composable
fun ReplenishmentBottomSheetStubContent() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(WEB_VIEW_INITIAL_HEIGHT.dp)
    )
}

/**
 * Sample source header data used only by the previews below.
 */
private val PreviewSourceViewState = ReplenishmentSourceViewState(
    ImageSource.ImageRes(R.drawable.present),
    "Стоимость 20 друглей",
    "Пополните счет, чтобы подарить"
)

/**
 * Six sample tiers: tier n has an amount line of n*200 and a cost line of n*150 followed by a
 * currency sign. For example, tier 3 shows 600 and 450.
 */
private val PreviewTiers = (1..6).map {
    TierViewState(
        it.toString(),
        listOf(
            TierInfoLineViewState((it * 200).toString(), TierInfoLineType.CurrencyAmount),
            TierInfoLineViewState("${it * 150} \u20bd", TierInfoLineType.Cost)
        )
    )
}

/**
 * Only the first two sample tiers are used. At 192 dp they fit the preview screen, so the
 * auto-scroll does not run there. The FloatTweenSpec lasts 2000 ms.
 */
private val PreviewTierSelectionViewState =
    ReplenishmentBottomSheetViewState.ReplenishmentBottomSheetTierSelectionState(
        "Пополнить другли",
        "100",
        R.drawable.ic_drugle,
        true,
        PreviewSourceViewState,
        PreviewTiers.subList(0, 2),
        FloatTweenSpec(2000),
        "ПОПОЛНИТЬ",
        ReplenishmentPaymentTypesViewState.previewViewState
    )

/**
 * Renders the wrapper inside the theme with the sample tier state. Its callbacks are the no-op
 * defaults, so taps only change local selection.
 */
@ExperimentalMaterialApi
@Composable
fun ReplenishmentBottomSheetContentPreview(darkTheme: Boolean) {
    DgvgComposeTheme(darkTheme) {
        ReplenishmentBottomSheetContentWrapper(
            state = remember { mutableStateOf(PreviewTierSelectionViewState) }
        )
    }
}

@ExperimentalMaterialApi
@Preview(device = "id:pixel_4", group = "Content", name = "Dark")
@Composable
fun ReplenishmentBottomSheetContentPreviewDark() {
    ReplenishmentBottomSheetContentPreview(true)
}

@ExperimentalMaterialApi
@Preview(device = "id:pixel_4", group = "Content", name = "Light")
@Composable
fun ReplenishmentBottomSheetContentPreviewLight() {
    ReplenishmentBottomSheetContentPreview(false)
}

/**
 * Interactive preview: the Show button launches sheetState.show() in the scope the sheet passes to
 * its content.
 */
@ExperimentalMaterialApi
@Preview(device = "id:pixel_4", group = "Interactive")
@Composable
fun InteractiveReplenishmentBottomSheetPreview() {
    DgvgComposeTheme {
        ReplenishmentBottomSheet(
            state = remember { mutableStateOf(PreviewTierSelectionViewState) }
        ) { sheetState, coroutineScope ->
            Button(onClick = { coroutineScope.launch { sheetState.show() } }) {
                Text(text = "Show")
            }
        }
    }
}
