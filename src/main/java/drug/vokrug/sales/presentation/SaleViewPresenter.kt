/*
 * Decides for one sale placement whether to show a sale banner or popup, show a casino promo
 * banner instead, or hide the view, and fills in its text, colours, icon and countdown. onStart
 * subscribes to a stream of enabled flags that routes to showView, handleCasinoPromoBanner or
 * hideView. A second stream applies the sale's appearance and pushes the sale into
 * lastSaleProcessor. Close reasons from hideView and onStop are combined with that sale and the
 * show start time to send watch statistics. Shared state is the viewShown and closeButtonEnabled
 * flags, the three processors and a screen-enter counter persisted in prefs.
 */
package drug.vokrug.sales.presentation

import android.text.Html
import android.view.KeyEvent
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.lannetia.billing.sales.Sale
import com.lannetia.billing.sales.SalePlacement
import com.lannetia.billing.sales.SalePopupType
import com.lannetia.billing.sales.SaleTierAppearance
import com.lannetia.billing.sales.domain.CasinoPromoConfig
import com.lannetia.billing.sales.domain.SaleStyleConfig
import com.lannetia.billing.sales.domain.SaleTextConfig
import com.lannetia.billing.sales.domain.SalesUseCases
import com.lannetia.offerwall.domain.casino.ICasinoQuestsRepository
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.Components
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.games.IGamesUseCases
import drug.vokrug.parseColorFromKey
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.system.auth.AuthCredentials
import drug.vokrug.system.auth.AuthStorage
import drug.vokrug.toStatString
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.TimeUnit

/**
 * placement selects the layout, the text and style branches, click handling and which statistics
 * event is sent. navigator opens deep links on an activity taken from the view.
 */
class SaleViewPresenter(
    private val placement: SalePlacement,
    private val navigator: SaleNavigator
) : BaseCleanPresenter<ISaleInfoView>() {

    /**
     * These lookups can be null. Without salesUseCases, onStart and onCreate do nothing. Without
     * the balance or quests repositories, the chip count falls to 0 and hasQuests is false.
     */
    private val salesUseCases: SalesUseCases? = Components.getSalesUseCases()
    private val billingUseCases: IBillingUseCases? = Components.getBillingUseCases()
    private val balanceRepository: IBalanceRepository? = Components.getBalanceRepository()
    private val deeplinkUseCases: IDeepLinkUseCases = Components.getDeepLinkUseCases()
    private val prefsUseCases: IPrefsUseCases = Components.getPrefUseCases()
    private val configUseCases: IConfigUseCases = Components.getConfigUseCases()
    private val authStorage: AuthStorage = Components.getAuthStorage()
    private val gamesUseCases: IGamesUseCases? = Components.getGamesUseCases()
    private val casinoQuestsRepository: ICasinoQuestsRepository? = Components.getCasinoQuestsRepo()
    private val saleStatsDisposables = CompositeDisposable()
    /**
     * The default "" reaches the stats pipeline at once, but withLatestFrom drops main items until
     * lastSaleProcessor holds a sale, so that first item is never reported.
     */
    private val closeReasonProcessor = BehaviorProcessor.createDefault("")
    /**
     * Starts at construction time and is overwritten by showView and showCasinoView. Show duration
     * is measured from the latest value.
     */
    private val showStartTimeProcessor = BehaviorProcessor.createDefault(System.currentTimeMillis())
    /**
     * Has no default, so no watch statistic is sent until the appearance stream has delivered a
     * sale.
     */
    private val lastSaleProcessor = BehaviorProcessor.create<Sale>()
    private val casinoPromoConfig: CasinoPromoConfig = configUseCases.getSafeJson(Config.CASINO_PROMO, CasinoPromoConfig::class.java)
    private val casinoPromoDelay: Long = casinoPromoConfig.displayDelayMills
    /**
     * Used as the modulus for the casino banner rotation in handleCasinoPromoBanner and
     * isGamesBanner.
     */
    private val casinoPromoDisplayCount: Int = casinoPromoConfig.displayTimesCount.toInt()
    /**
     * Prefs key of the persisted counter that handleCasinoPromoBanner advances on each call that
     * passes its early return.
     */
    private val screenEnterCount = "SCREEN_ENTER_COUNT"
    private val promoGameId = casinoPromoConfig.promoGameId
    private val casinoStatSource = "PromoBanner"
    /**
     * Gates the back key. It is only set through setupCloseButtonState, so it matches the close
     * button's visibility.
     */
    private var closeButtonEnabled = false
    /**
     * Lets onStop report "change_screen" only while something was shown. onStop itself does not
     * reset it.
     */
    private var viewShown: Boolean = false

    override fun onPresenterCreated() {
        super.onPresenterCreated()

        // статистика показа: причина закрытия, последняя показанная акция и длительность показа
        val showTime = showStartTimeProcessor
        // Each close reason is paired with the latest sale and show start time, and the duration
        // is now minus start. For example, shown at 10 000 ms and closed at 13 500 ms gives 3 500
        // ms.
        saleStatsDisposables.add(
            closeReasonProcessor
                .withLatestFrom(
                    lastSaleProcessor,
                    showTime
                ) { closeReason, lastSale, startTime ->
                    Triple(closeReason, lastSale, System.currentTimeMillis() - startTime)
                }
                .subscribeOnIO()
                .subscribeWithLogError { (closeReason, sale, shownTime) ->
                    if (placement == SalePlacement.POPUP) {
                        // Popups are always reported with the ONLY_TIMER popup type and the
                        // "source" argument.
                        UnifyStatistics.clientCoinsSalePopupWatched(
                            shownTime,
                            sale.id,
                            closeReason,
                            sale.appearanceId,
                            getSource(),
                            SalePopupType.ONLY_TIMER.toStatString()
                        )
                    } else {
                        val placementName = placement.placementName
                        val walletShowReasonType = billingUseCases?.getWalletShowReason()?.type
                        // Only wallet banners carry the show-reason suffix. For example, a
                        // placementName of P with reason type T is reported as "P_T", and any
                        // other placement reports its bare name.
                        val statPlacement = if (placement == SalePlacement.WALLET && walletShowReasonType != null) {
                            "${placementName}_$walletShowReasonType"
                        } else {
                            placementName
                        }
                        UnifyStatistics.clientStaticBannerWatched(
                            shownTime,
                            sale.id,
                            closeReason,
                            sale.appearanceId,
                            statPlacement
                        )
                    }
                }
        )

        // Quests are requested once per presenter. Only successful results are stored, and
        // hasQuests later reads them from the repository.
        casinoQuestsRepository?.let { casinoRepo ->
            saleStatsDisposables.add(
                casinoRepo.requestCasinoQuests()
                    .filter { it.isSuccess }
                    .subscribeOnIO()
                    .subscribeWithLogError {
                        casinoRepo.setCasinoQuests(it)
                    }
            )
        }
    }

    override fun onPresenterDestroy() {
        super.onPresenterDestroy()
        // Disposes the stats and quests subscriptions, which live for the presenter's lifetime
        // rather than per start.
        saleStatsDisposables.clear()
    }

    override fun onStart() {
        super.onStart()

        salesUseCases?.let { useCases ->
            val saleEnabled: Flowable<Boolean> = useCases.isSaleEnabledForPlacement(placement)

            // первый элемент — показывать акцию, второй — показывать промо казино
            val saleState: Flowable<Pair<Boolean, Boolean>> = if (placement == SalePlacement.WALLET) {
                val service = getView()?.getArguments()?.getString("payment_service_name")
                // The currency falls back to UNKNOWN only when the view or its arguments are
                // missing.
                val currencyCode = getView()?.getArguments()?.getLong("currency_code") ?: DvCurrency.UNKNOWN.code
                val saleEnabledForService: Flowable<Boolean> = if (billingUseCases != null && service != null) {
                    billingUseCases.isSaleEnabledForService(service, currencyCode)
                } else {
                    // With no billing use cases or no service name, the wallet sale is treated as
                    // disabled, so the view is hidden.
                    Flowable.just(false)
                }
                Flowable
                    .combineLatest(
                        saleEnabled,
                        saleEnabledForService
                    ) { placementEnabled, serviceUnderSale ->
                        (placementEnabled && serviceUnderSale) to false
                    }
            } else {
                // The casino flag is re-read from the A/B test and config on each emission of
                // saleEnabled.
                saleEnabled.map { it to getCasinoEnabled() }
            }

            getOnStartViewSubscription().add(
                saleState
                    .subscribeOnIO()
                    .observeOn(UIScheduler)
                    .subscribeDefault { (enabled, casinoEnabled) ->
                        if (enabled) {
                            // The sale takes priority. The casino banner is considered only when
                            // the sale is disabled, and otherwise the view is hidden with
                            // "time_finished".
                            showView()
                        } else if (casinoEnabled) {
                            handleCasinoPromoBanner()
                        } else {
                            hideView("time_finished")
                        }
                    }
            )

            // Pairs the sale's styles and texts with whether the casino-chips tier appearance
            // exists, which marks the sale as a casino sale.
            getOnStartViewSubscription().add(
                Flowable
                    .combineLatest(
                        useCases.getSaleBannerAppearanceConfig(placement),
                        useCases.hasTierAppearanceFlow(SaleTierAppearance.PRICE_AMOUNT_CASINO_CHIPS)
                    ) { saleWithStyles, hasTierAppearance ->
                        saleWithStyles to hasTierAppearance
                    }
                    .subscribeOnIO()
                    .observeOn(UIScheduler)
                    .subscribeDefault { (saleWithStyles, isCasinoSale) ->
                        val (sale, styleConfig, textConfig) = saleWithStyles
                        // isGameBanner and hasQuests are passed as false, so setupText can only
                        // pick the popup text, the casino sale text or the short text here.
                        setupText(
                            sale.multiplier.toInt(),
                            textConfig,
                            styleConfig.highlightTextColor,
                            isCasinoSale,
                            useCases.isActiveSale(sale),
                            false,
                            false
                        )
                        setupStyle(styleConfig, isCasinoSale)
                        getView()?.showCountdown(true)
                        // Feeds the sale to the stats pipeline so later close reasons are reported
                        // against it.
                        lastSaleProcessor.onNext(sale)
                        if (placement == SalePlacement.POPUP) {
                            // The popup button hides the popup with reason "button" before opening
                            // the sale's deep link.
                            getView()?.setOnButtonClick {
                                hideView("button")
                                getView()?.getActivity()?.let { activity ->
                                    navigator.openDeepLink(activity, sale.deeplink)
                                }
                            }
                            UnifyStatistics.clientCoinsSalePopupShow(
                                sale.id,
                                sale.appearanceId,
                                getSource(),
                                SalePopupType.ONLY_TIMER.toStatString()
                            )
                        } else if (placement != SalePlacement.WALLET) {
                            // Other non-wallet placements make the whole view open the deep link.
                            // The wallet gets no click handler here.
                            getView()?.setOnViewClick {
                                getView()?.getActivity()?.let { activity ->
                                    navigator.openDeepLink(activity, sale.deeplink)
                                }
                            }
                        }
                    }
            )

            // Restarts the countdown with the remaining time each time the active sale changes.
            getOnStartViewSubscription().add(
                useCases.getActiveSale()
                    .map { useCases.getSaleTimeToFinish(it) }
                    .subscribeOnIO()
                    .observeOn(UIScheduler)
                    .subscribeDefault {
                        getView()?.startCountdown(it)
                    }
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @CallSuper
    override fun onCreate() {
        // Without sales use cases, the popup close button is never hidden or enabled, and
        // closeButtonEnabled stays false.
        val useCases = salesUseCases ?: return
        if (placement == SalePlacement.POPUP) {
            // The popup starts uncloseable. The close button and back key become active only after
            // the configured delay in seconds.
            setupCloseButtonState(false)
            getOnCreateViewSubscription().add(
                Flowable.timer(useCases.getPopupCloseDelay(), TimeUnit.SECONDS)
                    .subscribeOnIO()
                    .observeOn(UIScheduler)
                    .subscribeDefault {
                        setupCloseButtonState(true)
                    }
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // The countdown is stopped on every stop, and onStart starts it again from a fresh
        // remaining time.
        getView()?.stopCountdown()
        if (viewShown) {
            closeReasonProcessor.onNext("change_screen")
        }
    }

    fun getLayoutId(): Int {
        return when (placement) {
            SalePlacement.POPUP -> R.layout.fragment_sale_popup
            else -> R.layout.fragment_sale_small_panel
        }
    }

    /**
     * Back is always consumed while this presenter handles keys. Before the close delay has
     * passed, it is swallowed without closing.
     */
    fun keyPressed(keyCode: Int): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (closeButtonEnabled) {
                    hideView("back_key")
                }
                true
            }
            else -> false
        }
    }

    /**
     * For popups, image 0 hides the icon, -1 picks the big coins icon and any other value picks
     * the high-res pile. Other placements hide the icon only when smallImage is 0. The background
     * depends only on isCasinoSale.
     */
    private fun setupStyle(styleConfig: SaleStyleConfig, isCasinoSale: Boolean) {
        when (placement) {
            SalePlacement.POPUP -> {
                applyColorsFromConfig(styleConfig)
                getView()?.setIconVisible(styleConfig.image != 0L)
                if (styleConfig.image == -1L) {
                    getView()?.setIconResource(R.drawable.ic_coins_big)
                } else {
                    getView()?.setIconResource(R.drawable.ic_medium_coins_pile_high_res)
                }
            }
            else -> {
                getView()?.setIconVisible(styleConfig.smallImage != 0L)
                getView()?.setIconResource(getBannerIconRes(isCasinoSale))
            }
        }
        getView()?.setBackgroundRes(getBannerBackgroundRes(isCasinoSale))
    }

    /**
     * The chips pile is used only when all three hold: a casino sale, casino enabled, and a chip
     * balance above 0. Everything else gets small coins.
     */
    private fun getBannerIconRes(isCasino: Boolean): Int {
        var defaultPicture = R.drawable.ic_coins_small
        balanceRepository?.getBalance()?.let { balance ->
            val chipsBalance = balance.casinoChips
            if (isCasino && getCasinoEnabled() && chipsBalance > 0) {
                defaultPicture = R.drawable.ic_casino_chips_pile
            }
        }
        return defaultPicture
    }

    private fun getBannerBackgroundRes(isCasino: Boolean): Int {
        return if (isCasino) R.drawable.bg_casino_banner else R.drawable.bg_drugles_banner
    }

    /**
     * Each colour key falls back to a fixed resource when parseColorFromKey cannot resolve it.
     * Nothing is applied when the view has no activity.
     */
    private fun applyColorsFromConfig(styleConfig: SaleStyleConfig) {
        val context = getView()?.getActivity() ?: return
        val bgColorId = context.parseColorFromKey(styleConfig.bgColor, R.color.accent_banana)
        val textColorId = context.parseColorFromKey(styleConfig.textColor, R.color.tints_brown)
        val highlightTextColorId = context.parseColorFromKey(styleConfig.highlightTextColor, R.color.tints_red)
        getView()?.setBackgroundColor(ContextCompat.getColor(context, bgColorId))
        getView()?.setTextColor(ContextCompat.getColor(context, textColorId))
        getView()?.setCaptionColor(ContextCompat.getColor(context, highlightTextColorId))
    }

    /**
     * The info text is chosen in order: popup plural text, quests promo, chips promo, casino sale
     * text, then the short plural text. For example, a non-popup with no active sale, casino
     * enabled, a games banner and 5 chips gets the truncated plural chips text for 5.
     */
    private fun setupText(
        multiplier: Int,
        textConfig: SaleTextConfig,
        highlightTextColor: String,
        isCasinoSale: Boolean,
        isActiveSale: Boolean,
        isGameBanner: Boolean,
        hasQuests: Boolean
    ) {
        getView()?.let {
            // The multiplier label is always set, including the 0 the casino path passes.
            it.setMultiplierText("×$multiplier")
            if (placement == SalePlacement.POPUP) {
                it.setCaption(L10n.localize(textConfig.caption))
                it.setButtonText(L10n.localize(textConfig.buttonText))
            }
            // Casino promo texts apply only when no sale is active and the casino is enabled.
            val casinoPromoEnabled = !isActiveSale && getCasinoEnabled()
            val showAvailableChips = casinoPromoEnabled && hasQuests && !isGameBanner
            val showNotAvailableChips = casinoPromoEnabled && isGameBanner && hasChips()
            val localizedTextKey = when {
                placement == SalePlacement.POPUP -> L10n.localizePlural(textConfig.text, multiplier, highlightTextColor)
                showAvailableChips -> L10n.localize("casino_small_promo_banner_no_chips")
                showNotAvailableChips -> L10n.localizePluralTruncated("casino_small_promo_banner_has_chips", getChipsBalance(), true)
                isCasinoSale -> L10n.localize("casino_small_promo_banner_sale")
                else -> L10n.localizePlural(textConfig.textShort, multiplier, highlightTextColor)
            }
            // Localized strings may carry HTML such as highlight colour markup, so the text is
            // parsed before it is set.
            val formattedText = Html.fromHtml(localizedTextKey)
            it.setInfoText(formattedText)
        }
    }

    private fun setupCloseButtonState(enabled: Boolean) {
        getView()?.setCloseButtonVisible(enabled)
        closeButtonEnabled = enabled
    }

    /**
     * The show start time is recorded only when a view exists, but viewShown is set regardless.
     */
    private fun showView() {
        viewShown = true
        getView()?.let {
            it.show()
            showStartTimeProcessor.onNext(System.currentTimeMillis())
        }
    }

    /**
     * The close reason reaches statistics only when a view exists to hide.
     */
    private fun hideView(reason: String) {
        viewShown = false
        getView()?.let {
            it.hide()
            closeReasonProcessor.onNext(reason)
        }
    }

    // источник показа баннера
    private fun getSource(): String {
        // An empty string is used when the view or the "source" argument is missing.
        return getView()?.getArguments()?.getString("source").orEmpty()
    }

    private fun isCasinoPromo(): Boolean {
        // The casino promo is shown only when there is no single active sale and the casino is
        // enabled.
        val noActiveSales = salesUseCases?.getSingleActiveSale() == null
        return noActiveSales && getCasinoEnabled()
    }

    /**
     * The view is hidden first and its content is shown after casinoPromoDelay. The start time is
     * taken now, so the reported duration includes that delay. If the root view is null, the
     * content is never shown.
     */
    private fun showCasinoView(currentShownCount: Int) {
        viewShown = true
        getView()?.let { view ->
            view.hide()
            view.getRootView()?.postDelayed({ showCasinoViewContent(view, currentShownCount) }, casinoPromoDelay)
        }
        showStartTimeProcessor.onNext(System.currentTimeMillis())
    }

    private fun showCasinoViewContent(view: ISaleInfoView, currentShownCount: Int) {
        // Empty text config and multiplier 0, because casino texts come from fixed keys.
        setupText(0, SaleTextConfig(), "accent_red", false, false, isGamesBanner(currentShownCount), hasQuests())
        view.setOnViewClick {
            val context = getView()?.getActivity() ?: return@setOnViewClick
            // A quests banner with quests opens the wallet's free section. A games banner, or no
            // quests, starts the promo game.
            if (!isGamesBanner(currentShownCount) && hasQuests()) {
                openWalletFree(context)
            } else {
                openCasinoGame()
            }
        }
        view.showCountdown(false)
        view.setBackgroundRes(getBannerBackgroundRes(true))
        view.setIconResource(getBannerIconRes(true))
        view.show()
    }

    /**
     * Outside WALL and EVENTS, an eligible casino promo is hidden with "casino_promo" and the
     * counter is not advanced. Only WALL and EVENTS can show it.
     */
    private fun handleCasinoPromoBanner() {
        if (placement != SalePlacement.WALL && placement != SalePlacement.EVENTS) {
            if (isCasinoPromo()) {
                return hideView("casino_promo")
            }
        }
        // счётчик сбрасывается, когда выходит за пределы Short
        var currentShownCount = prefsUseCases.get(screenEnterCount, 0)
        // For example, a stored 32 768 is treated as 0, and 1 is written back afterwards.
        if (currentShownCount > Short.MAX_VALUE) {
            currentShownCount = 0
        }
        // For example, with a display count of 3, counts 0, 3, 6 and so on are show turns and the
        // rest are hidden.
        val isShowTurn = currentShownCount % casinoPromoDisplayCount == 0

        if (isCasinoPromo()) {
            if (isShowTurn && !needHideCasinoPromo()) {
                showCasinoView(currentShownCount)
            } else {
                hideView("casino_promo")
            }
        }

        // Advanced on every call that reaches here, even when the casino promo is not eligible.
        prefsUseCases.put(screenEnterCount, currentShownCount + 1)
    }

    /**
     * The banner is hidden when a games banner is due but there are no chips, or when a quests
     * banner is due but there are no quests.
     */
    private fun needHideCasinoPromo(): Boolean {
        val currentShownCount = prefsUseCases.get(screenEnterCount, 0)
        return isGamesBanner(currentShownCount) && hasChips().not() ||
               isGamesBanner(currentShownCount).not() && hasQuests().not()
    }

    /**
     * Every second show turn is a games banner. For example, with a count of 3, 0 and 6 are games
     * turns and 3 and 9 are quests turns.
     */
    private fun isGamesBanner(currentShownCount: Int): Boolean {
        return currentShownCount % (casinoPromoDisplayCount * 2) == 0
    }

    private fun openWalletFree(activity: FragmentActivity) {
        val freeChipsDeeplink = deeplinkUseCases.getWalletFreeDeepLink().toString()
        navigator.openDeepLink(activity, freeChipsDeeplink)
    }

    /**
     * Does nothing without stored auth, a kama token or an activity. The game id and the
     * "PromoBanner" source come from config and the field above.
     */
    private fun openCasinoGame() {
        val authCredentials: AuthCredentials = authStorage.lastAuth ?: return
        val kamaToken = authCredentials.kamaToken ?: return
        val context = getView()?.getActivity() ?: return
        gamesUseCases?.tryStartGame(kamaToken, context, casinoStatSource, promoGameId)
    }

    private fun hasChips(): Boolean = getChipsBalance() > 0

    private fun hasQuests(): Boolean = casinoQuestsRepository?.hasQuests() ?: false

    private fun getChipsBalance(): Long {
        return balanceRepository?.getBalance()?.casinoChips ?: 0
    }

    private fun getCasinoEnabled(): Boolean {
        // Requires both the CASINO_PROMO_AVAILABLE A/B test for the current user and enableBanners
        // in the casino promo config.
        return Components.getUserUseCases()?.currentUserActiveAbTest?.contains(AbTest.Active.CASINO_PROMO_AVAILABLE) == true && casinoPromoConfig.enableBanners
    }
}
